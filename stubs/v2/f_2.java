package v2;

import android.os.Bundle;

/** Stand-in for the shrunk ad request: a hands over its extras. */
public class f_2 {
    private final Bundle extras = new Bundle();

    public f_2(String contentUrl) {
        extras.putString("content_url", contentUrl);
    }

    public Bundle a() {
        return extras;
    }
}
