/*
 * Plays an animated image decoded from a raw resource by redrawing itself continuously.
 * setGifResource decodes the stream into a Movie; each onDraw picks a frame from the uptime
 * elapsed since the first draw and then invalidates to schedule the next draw. Until a resource is
 * set, no frame is drawn and no further redraw is requested.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class XSWGifView extends View
{
	public XSWGifView(Context context)
	{
		this(context, null);
	}
	
	public XSWGifView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public XSWGifView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public void setGifResource(int resourceID)
	{
		// openRawResource throws Resources.NotFoundException for an unknown ID, before the try
		// block is reached.
		InputStream inputStream = getContext().getResources().openRawResource(resourceID);
		try
		{
			movie = Movie.decodeStream(inputStream);
		}
		finally
		{
			try
			{
				inputStream.close();
			}
			catch (IOException e)
			{
				// Nothing more can be done if closing the resource stream fails.
			}
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawColor(0);
		
		long now = SystemClock.uptimeMillis();
		
		// Zero marks that no draw has happened yet, so the animation clock starts at the first
		// onDraw rather than at construction.
		if (0 == startTime)
		{
			startTime = now;
		}
		
		if (null != movie)
		{
			int duration = movie.duration();
			
			// A zero duration would make the modulo below divide by zero, so a one-second loop is
			// used instead.
			if (0 == duration)
			{
				duration = 1000;
			}
			
			// Wraps elapsed time into one loop: 2500 ms elapsed with a 1000 ms duration gives
			// frame time 500.
			int relTime = (int) ((now - startTime) % duration);
			
			movie.setTime(relTime);
			movie.draw(canvas, 0, 0);
			// Requesting another draw from inside onDraw keeps the animation running for as long
			// as the view is drawn.
			invalidate();
		}
	}
	
	private Movie movie;
	private long startTime;
}
