package com.pelmebex.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChronographTest
{
	private Chronograph a=Robolectric.buildActivity(Chronograph.class).setup().get();
	private ListView list=(ListView)a.findViewById(R.id.list);
	
	private String label(int id)
	{
		return ((Button)a.findViewById(id)).getText().toString();
	}
	
	private String screen()
	{
		return a.hourshow.getText()+":"+a.minshow.getText()+":"+a.secshow.getText()+"."+a.dsecshow.getText();
	}
	
	@Test
	public void opensScreen()
	{
		assertEquals("0:00:00.0",screen());
		assertEquals("Start",label(R.id.startButton));
		assertEquals("Reset",label(R.id.resetButton));
		assertNull(list.getAdapter());
	}
}
