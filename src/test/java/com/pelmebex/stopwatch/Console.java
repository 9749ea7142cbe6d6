/*
 * Runs Chronograph for a person at the terminal and reads typed lines from standard input. Each
 * line is matched first against the trimmed button labels and then against the option-menu titles,
 * and a match is clicked or selected. After each line the looper is idled, and the time, both
 * button labels and every lap row are printed. The loop ends at end of input or once the activity
 * is finishing, which happens after Exit.
 */
package com.pelmebex.stopwatch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Not a test: ./run starts Chronograph here under Robolectric for a person at the terminal. Each typed
 * line is the label of what to tap; after it the screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Console
{
	@Test
	public void run() throws Exception
	{
		ActivityController<Chronograph> c=Robolectric.buildActivity(Chronograph.class).setup();
		Chronograph a=c.get();
		Button[] buttons={(Button)a.findViewById(R.id.startButton),(Button)a.findViewById(R.id.resetButton)};
		ListView list=(ListView)a.findViewById(R.id.list);
		BufferedReader in=new BufferedReader(new InputStreamReader(System.in));
		System.out.println();
		// The first pass uses an empty line, so the screen prints once before anything is read,
		// and a finishing activity ends the loop without another read.
		for(String line="";line!=null;line=a.isFinishing()?null:in.readLine())
		{
			line=line.trim();
			// Idling first lets the clock catch up with the real time spent waiting for input.
			shadowOf(Looper.getMainLooper()).idle();
			Menu menu=shadowOf(a).getOptionsMenu();
			// An empty line counts as handled, so it just prints the screen again.
			boolean tapped=line.isEmpty();
			for(Button b:buttons)
			{
				// Labels are trimmed because the running reset button reads "Lap " with a trailing
				// space.
				if(!tapped&&line.equals(b.getText().toString().trim()))
				{
					b.performClick();
					tapped=true;
				}
			}
			// Menu titles are checked only when no button matched.
			for(int i=0;i<menu.size()&&!tapped;i++)
			{
				if(line.equals(menu.getItem(i).getTitle().toString()))
				{
					a.onMenuItemSelected(0,menu.getItem(i));
					tapped=true;
				}
			}
			if(!tapped)
			{
				System.out.println("Nothing here shows \""+line+"\".");
			}
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(a.hourshow.getText()+":"+a.minshow.getText()+":"+a.secshow.getText()+"."+a.dsecshow.getText()
				+"   ["+buttons[0].getText()+"] ["+buttons[1].getText().toString().trim()+"]");
			ListAdapter laps=list.getAdapter();
			for(int i=0;laps!=null&&i<laps.getCount();i++)
			{
				System.out.println("  "+((TextView)laps.getView(i,null,list)).getText());
			}
		}
		// Tearing down the activity stops its clock before the run returns.
		c.pause().stop().destroy();
	}
}
