/*
 * Runs a stopwatch screen: four text views show hours, minutes, seconds and tenths, and a
 * start/stop button drives a Clock that updates those views. The second button changes role with
 * the running state. While running it records a lap line into the list, and while stopped it
 * resets the readout and clears the laps. The displayed texts double as the clock's state, because
 * the Clock reads them back each time it starts.
 */
package com.pelmebex.stopwatch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.adzhidian.view.AdView;

import java.util.ArrayList;

public class Chronograph extends Activity
{
	
	private AdView adView;
	private Button button_start;			//開始Button
	private Button button_reset;			//歸零Buttun
	/**
	 * These views are public because Clock both writes them and parses them to get its starting
	 * value.
	 */
	public TextView dsecshow;			//0.1秒顯示
	public TextView secshow;			//秒顯示
	public TextView minshow;			//分鐘顯示
	public TextView hourshow;			//小時顯示
	private ListView list;				//記錄清單
	private String temp=null;
	private Clock clock;
	private StopwatchAdapter adapter=null;
	private ArrayList<StopwatchBean> beans=new ArrayList<StopwatchBean>();
	/**
	 * Number given to the next lap line; it goes back to 1 only when the lap list is cleared.
	 */
	public int lap_count=1;				//用來計次
        
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		//初始化秒錶
		dsecshow=(TextView)findViewById(R.id.dsecView);
		secshow=(TextView)findViewById(R.id.secView);
		minshow=(TextView)findViewById(R.id.minView);
		hourshow=(TextView)findViewById(R.id.hourView);
		
		list=(ListView)findViewById(R.id.list);
		button_start=(Button)findViewById(R.id.startButton);
		button_reset=(Button)findViewById(R.id.resetButton);
			
		
		
		button_start.setOnClickListener(new startButtonListener());		//開始按鈕事件
		
		adView = new AdView(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 50);//设置广告的大小
		addContentView(adView, params);
		
		
		// The label, which the start listener switches between the reset and count strings,
		// decides whether a press clears or records a lap.
		button_reset.setOnClickListener(new Button.OnClickListener()		//歸零按鈕事件(進行其他正事)
		{
			public void onClick(View v)
			{				
				if(button_reset.getText().toString().endsWith(getResources().getString(R.string.reset)))		// 使其正常歸零
				{
					try
					{
						// A reset is ignored while counting, so the running clock never has its
						// displayed state zeroed underneath it.
						if(!clock.isStarted)						// 在秒錶停止計時情況歸零清單
						{
							// Zeroing the texts also resets the clock, because Clock.count parses
							// them as the next start value.
							dsecshow.setText("0");
							secshow.setText("00");
							minshow.setText("00");
							hourshow.setText("0");
							// The loop count is read once up front and the first item is removed
							// each pass. With no laps recorded, adapter is still null; the
							// exception is swallowed after the display has already been zeroed.
							for(int m=adapter.getCount();m>0;m--)
							{
								adapter.remove((StopwatchBean)adapter.getItem(0));
								adapter.notifyDataSetChanged();
							}
							lap_count=1;
						}
					}
					catch(Exception e){}					
				}
				else
				{
					try
					{
						StopwatchBean bean=new StopwatchBean();			//新增一個StopwatchBean
						// For example, lap 3 taken at 0:01:05.4 gives the count string, then "3",
						// spaces and "0:01:05.4".
						temp=getResources().getString(R.string.count)+lap_count+"        "+hourshow.getText().toString()+":"+minshow.getText().toString()+":"+secshow.getText().toString()+"."+dsecshow.getText().toString();		
						bean.setText(temp);
						beans.add(bean);
						lap_count++;
						// A fresh adapter is built over the whole beans list on every lap.
						adapter=new StopwatchAdapter(getBaseContext(),beans);
						list.setAdapter(adapter);
					}
					catch(Exception e){}
				}
			}
		});
        
		clock=new Clock(this);
		list.setDividerHeight(0);								//設定計次下面無空格顯示
	}
	
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item id 0 is the one onOptionsItemSelected matches to finish the activity.
		menu.add(0,0,0,getResources().getString(R.string.exit)).setIcon(R.drawable.ic_menu_exit);
		return super.onCreateOptionsMenu(menu);
	}
	
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
		case 0:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	protected void onDestroy()
	{
		// Calling count while started acts as a stop, interrupting the counting thread so it does
		// not outlive the activity.
		if(clock.isStarted)
		{
			clock.count();
		}
		super.onDestroy();
	}
	
	// 開始/停止按鈕事件
	private class startButtonListener implements View.OnClickListener 
	{
		public void onClick(View v) 
		{
			// count() always toggles, so these labels must stay in step with clock.isStarted for
			// both buttons to mean the right thing.
			if (button_start.getText().equals(getResources().getString(R.string.start))) 
			{
				button_start.setText(getResources().getString(R.string.stop));
				button_reset.setText(getResources().getString(R.string.count));
			} 
			else 
			{
				button_start.setText(getResources().getString(R.string.start));
				button_reset.setText(getResources().getString(R.string.reset));
			}
			clock.count();
		}
	}
	
}
