/*
 * Pool of ten dust particles kicked up under the hero. update spawns up to three while the hero is
 * on the ground and advances every particle, and redraw paints the active ones relative to the
 * level offset. Slots are reused only once a particle has fully faded.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.scenes.game.Game;

public class HeroDust {
	
	private Game game;
	public HeroDustObject[] dustPoints;
	public int addPointTime;
	
	public static final int POINTS_COUNT = 10;
	
	public HeroDust(Game scene){
		game = scene;
		dustPoints = new HeroDustObject[POINTS_COUNT];
		for(int i = 0; i<dustPoints.length; i++){
			dustPoints[i] = new HeroDustObject();
		}
	}
	
	public void clear(){
		for(int i = 0; i<dustPoints.length; i++){
			dustPoints[i].reset();
		}
	}
	
	public void update(){
		if(game.baseHero != null && game.baseHero.inGround()){
			// Each spawn needs an inactive slot; when all ten are busy, addPoint does nothing.
			for(int i = 0; i<3; i++){
				addPoint();
			}
		}
		
		for(int i = 0; i<dustPoints.length; i++){
			dustPoints[i].update();
		}
	}
	
	/**
	 * Takes the first inactive slot and starts it at the hero's feet (centre plus radius) with
	 * xSpeed in (-2, 2] and an upward ySpeed of up to 3. game.baseHero must be non-null, which
	 * update checks.
	 */
	public void addPoint(){
		for(int i = 0; i<dustPoints.length; i++){
			if(!dustPoints[i].isActive()){
				HeroDustObject dust = dustPoints[i];
				dust.time = 10;
				// Each particle grows to a random size between 0.5 and 1.
				dust.targetScale = (float)(Math.random()*0.5f)+0.5f;
				dust.rotation = (float)(Math.random()*360.0d);
				
				dust.x = game.baseHero.getX();
				dust.y = game.baseHero.getY()+game.baseHero.getRadius();
				
				dust.xSpeed = 2.0f-(float)Math.random()*4.0f;
				dust.ySpeed = -(float)(Math.random()*3.0f);
				
				break;
			}
		}
	}
	
	public void redraw(Canvas canvas){
		for(int i = 0; i<dustPoints.length; i++){
			HeroDustObject dust = dustPoints[i];
			if(dust.isActive()){
				game.sceneResources.dust.draw(canvas, (int)(dust.x-game.levelX), (int)(dust.y-game.levelY), 0, new PointF(dust.scale, dust.scale), dust.rotation, null, new PointF(0.5f, 0.5f), 0);
			}
		}
	}
}
