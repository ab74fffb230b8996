/*
 * A callback contract with one no-argument update method.
 */
package com.pelmefen.runcandyrun.misc;

public interface ICallable {
	public void update();
}
