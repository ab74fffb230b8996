/*
 * Loads the logo intro images into public Sprites read by IntroLogo. The logo image is split into
 * three frames, one per reveal step, and the clouds image into three frames drawn at different
 * spots.
 */
package com.pelmefen.runcandyrun.scenes.introLogo;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources {

    public Sprite blue;
    public Sprite clouds;
    public Sprite rud;
    public Sprite present;

    public SceneResources(ResourcesManager manager) {
        blue = new Sprite(manager.getImage(R.drawable.bg_blue_0), 1, 1);
        clouds = new Sprite(manager.getImage(R.drawable.bg_clouds_0), 1, 3);
        rud = new Sprite(manager.getImage(R.drawable.intro_logo_0), 3, 1);
        present = new Sprite(manager.getImage(R.drawable.intro_logo_1), 1, 1);
    }
}
