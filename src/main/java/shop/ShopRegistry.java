/*
 * Shared static HashMap, empty until filled; its iteration order is unspecified.
 */
package shop;

import java.util.HashMap;
import java.util.Map;

/** The shop's items by their two-digit id. */
public class ShopRegistry {
    public static final Map<String, ShopItem> items = new HashMap<>();
}
