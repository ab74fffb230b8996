/*
 * Loads the settings scene's images once and wraps each in a Sprite with its frame counts.
 * MenuSettings reads these public fields for drawing and for the button hit box size, and passes
 * controlsMain to MainControls.
 */
package com.pelmefen.runcandyrun.scenes.menuSettings;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources
{	
	public Sprite blue;
	public Sprite clouds;
	public Sprite menuButtons, menuIcons;
	public Sprite controlsMain;

	public SceneResources(ResourcesManager rm)
	{
		blue = new Sprite(rm.getImage(R.drawable.bg_blue_0), 1, 1);
		clouds = new Sprite(rm.getImage(R.drawable.bg_clouds_0), 1, 3);
		menuButtons = new Sprite(rm.getImage(R.drawable.menu_buttons), 5, 1);
		menuIcons = new Sprite(rm.getImage(R.drawable.menu_icons), 9, 1);
		controlsMain = new Sprite(rm.getImage(R.drawable.controls_main), 6, 1);
	}
}
