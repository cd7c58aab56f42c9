// Stand-in for the Facebook SDK's CallbackManager (the SDK is not used): the sign-in and share stand-ins answer without an
// activity result, so this only hands results back as they come.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
