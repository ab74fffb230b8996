/*
 * One dust particle: for time updates it grows by 0.1 toward targetScale, then shrinks by 0.1
 * until gone. It drifts by its speeds only while visible, and rotation advances by xSpeed.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import com.pelmefen.runcandyrun.misc.PhysicsObject;

public class HeroDustObject extends PhysicsObject {
	
	public int time;
	public float scale, targetScale;
	public float xSpeed, ySpeed;
	public float rotation;
	
	public HeroDustObject(){
		super(0, 0, 0);
		
		time = 0;
		scale = 0;
	}
	
	//reset dust point
	public void reset(){
		time = 0;
		scale = 0;
	}

	//update object
	public void update() {
		if(time > 0){
			time--;
			if(scale < targetScale){
				scale+=0.1f;
			}
		}else if(scale > 0){
			scale-=0.1f;
		}
		
		if(scale > 0){
			x+=xSpeed;
			y+=ySpeed;
			
			rotation+=xSpeed;
		}
	}
	
	//show dust point
	public boolean isActive(){
		// A particle stays busy until both its timer and its scale have run out.
		return scale > 0 || time > 0;
	}
}
