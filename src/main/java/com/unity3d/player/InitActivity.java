/*
 * Entry activity that immediately starts UnityPlayerActivity and finishes itself, so it does not
 * remain on the back stack. Back presses are ignored while it shows.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class InitActivity extends Activity {
    private Boolean isPause;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActiveUnity();

    }

    protected void ActiveUnity() {
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        
    }

}
