/*
 * Lists the prize kinds; their lower-cased names also form atlas region names, such as
 * "prize_coins".
 */
package app.wheel;

/** What a wheel prize gives. */
public enum RevealKind {
    COINS, MULTI_RANDOM_REVEAL, SINGLE_RANDOM_REVEAL, FINGER_REVEAL, ROCKET_REVEAL
}
