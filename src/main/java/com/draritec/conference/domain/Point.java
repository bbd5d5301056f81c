/*
 * Holds one annotation point as a serializable pair of float coordinates. The point can only be
 * built with both coordinates, since there is no no-arg constructor.
 */
package com.draritec.conference.domain;

import java.io.Serializable;

/**
 * One point of an annotation, in page coordinates.
 */
public class Point implements Serializable{
	private static final long serialVersionUID = 1L;
	private float x;
	private float y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
}
