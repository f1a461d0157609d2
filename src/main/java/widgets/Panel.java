package widgets;

import items.ItemAssets;

/** A plain panel of the given size. */
public class Panel extends b2.e_2 {
    public Panel(float width, float height) {
        d2.d_2 background = new d2.d_2(ItemAssets.pixel);
        background.e1(width, height);
        o1(background);
        e1(width, height);
    }
}
