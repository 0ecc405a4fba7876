// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib), which is not here: it only
// shows the view that onCreateView() gives. No engine, renderer or native game runs behind it.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No renderer is set on the view, unlike Cocos2d-x.
        setContentView(onCreateView());
    }
}
