/*
 * Drives Chronograph under Robolectric through real clicks and real waits, then checks the shown
 * time, the button labels, the lap list, the exit menu and Clock's counting down, carrying and
 * borrowing. Because the clock's work is queued on the main looper, every wait sleeps in real time
 * and then runs what is queued.
 */
package com.pelmebex.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChronographTest
{
	/**
	 * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity.
	 */
	private ActivityController<Chronograph> c=Robolectric.buildActivity(Chronograph.class).setup();
	private Chronograph a=c.get();
	private ListView list=(ListView)a.findViewById(R.id.list);
	
	/**
	 * Sleeping alone runs no queued work, so idle() is needed for the clock's pending updates to
	 * reach the screen.
	 */
	private void pass(long ms) throws Exception
	{
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private void tap(int id) throws Exception
	{
		a.findViewById(id).performClick();
		// A zero wait still idles the looper, so work posted by the click runs before the next
		// check.
		pass(0);
	}
	
	private String label(int id)
	{
		return ((Button)a.findViewById(id)).getText().toString();
	}
	
	private String screen()
	{
		return a.hourshow.getText()+":"+a.minshow.getText()+":"+a.secshow.getText()+"."+a.dsecshow.getText();
	}
	
	private int reading()
	{
		// Stripping the non-digits turns "1:02:03.4" into 102034, and "0:59:59.9" into 59599,
		// which is below 100000 for "1:00:00.0", so later times read as larger numbers.
		return Integer.parseInt(screen().replaceAll("\\D",""));
	}
	
	private void show(String h,String m,String s,String d)
	{
		a.hourshow.setText(h);
		a.minshow.setText(m);
		a.secshow.setText(s);
		a.dsecshow.setText(d);
	}
	
	/**
	 * While the clock runs, resetButton records a lap, and row i-1 must show "Lap i", eight
	 * spaces, and the time read just before the tap.
	 */
	private String lap(int i) throws Exception
	{
		pass(200);
		String time=screen();
		tap(R.id.resetButton);
		assertEquals(i,list.getAdapter().getCount());
		assertEquals("Lap "+i+"        "+time,((TextView)list.getAdapter().getView(i-1,null,list)).getText().toString());
		return time;
	}
	
	@Test
	public void opensScreen()
	{
		assertEquals("0:00:00.0",screen());
		assertEquals("Start",label(R.id.startButton));
		assertEquals("Reset",label(R.id.resetButton));
		// No adapter is set until the first lap is recorded.
		assertNull(list.getAdapter());
	}
	
	@Test
	public void startStopsAndGoesOn() throws Exception
	{
		tap(R.id.startButton);
		assertEquals("Stop",label(R.id.startButton));
		assertEquals("Lap ",label(R.id.resetButton));
		pass(1000);
		tap(R.id.startButton);
		// This wait lets any update queued before the stop run, so the reading is final.
		pass(50);
		int stopped=reading();
		assertTrue(stopped>0);
		assertEquals("Start",label(R.id.startButton));
		assertEquals("Reset",label(R.id.resetButton));
		pass(300);
		assertEquals(stopped,reading());
		tap(R.id.startButton);
		pass(300);
		tap(R.id.startButton);
		assertTrue(reading()>stopped);
	}
	
	@Test
	public void lapsRecordTheScreen() throws Exception
	{
		tap(R.id.startButton);
		String first=lap(1);
		String second=lap(2);
		tap(R.id.startButton);
		// Comparing as strings works here because both times have the same width, for example
		// "0:00:00.2" against "0:00:00.4".
		assertTrue(second.compareTo(first)>0);
	}
	
	@Test
	public void resetZeroesAndEmptiesTheLaps() throws Exception
	{
		tap(R.id.startButton);
		pass(300);
		tap(R.id.startButton);
		tap(R.id.resetButton);
		assertEquals("0:00:00.0",screen());
		// Resetting before any lap leaves the list with no adapter.
		assertNull(list.getAdapter());
		tap(R.id.startButton);
		lap(1);
		lap(2);
		tap(R.id.startButton);
		tap(R.id.resetButton);
		assertEquals("0:00:00.0",screen());
		// Once laps exist, a reset keeps the adapter but empties it.
		assertEquals(0,list.getAdapter().getCount());
		tap(R.id.startButton);
		lap(1);
		tap(R.id.startButton);
	}
	
	@Test
	public void exitFinishes() throws Exception
	{
		tap(R.id.startButton);
		MenuItem exit=shadowOf(a).getOptionsMenu().getItem(0);
		assertEquals("Exit",exit.getTitle().toString());
		assertEquals(R.drawable.ic_menu_exit,shadowOf(exit.getIcon()).getCreatedFromResId());
		a.onMenuItemSelected(0,exit);
		assertTrue(a.isFinishing());
		// After destroy, the reading must not change, so no update may still be running on the
		// looper.
		c.pause().stop().destroy();
		pass(150);
		int left=reading();
		pass(300);
		assertEquals(left,reading());
	}
	
	@Test
	public void countsDownToZeroAndStops() throws Exception
	{
		// Clock is driven directly, and mode 1 makes it count down from what the screen shows.
		Clock clock=new Clock(a);
		clock.mode=1;
		// This sets 0.3 seconds, which the 800 ms wait runs past.
		show("0","00","00","3");
		clock.count();
		pass(800);
		assertEquals("0:00:00.0",screen());
		assertFalse(clock.isStarted);
		// Counting down again from zero has to stop at once and leave the display unchanged.
		clock.count();
		pass(200);
		assertFalse(clock.isStarted);
		assertEquals("0:00:00.0",screen());
	}
	
	@Test
	public void carriesAndBorrows() throws Exception
	{
		// Starting at 0:59:59.8 and running 300 ms must carry over into the hour.
		show("0","59","59","8");
		tap(R.id.startButton);
		pass(300);
		tap(R.id.startButton);
		assertTrue(screen().startsWith("1:00:00."));
		Clock clock=new Clock(a);
		clock.mode=1;
		// Counting down from 1:00:00.0 must borrow back to 0:59:59.
		show("1","00","00","0");
		clock.count();
		pass(300);
		clock.count();
		assertTrue(screen().startsWith("0:59:59."));
	}
}
