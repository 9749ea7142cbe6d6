/*
 * Counts time in tenths of a second on a background thread, counting up when mode is 0 (its
 * default) and down otherwise. count() toggles: starting parses the parent's displayed digits into
 * the shared fields and launches a thread, and stopping interrupts it. The threads change the
 * fields and post empty messages to four handlers, which copy the current field values into the
 * matching views.
 */
package com.pelmebex.stopwatch;

import android.os.Handler;
import android.os.Message;

import java.text.NumberFormat;

public class Clock
{
	private static final int STOP = 0;
	private countDownThread threadC;	//倒數計時
	private clockThread threadS;		//秒錶計時
	private int dsec=0;
	private int sec=0;
	private int min=0;
	private int hour=0;
	
	public boolean isStarted=false;
	/**
	 * Pads to exactly two digits, for example 5 becomes "05"; it is used for seconds and minutes
	 * only.
	 */
	public NumberFormat nf;
	public int mode;
	
	private dsechandler dsech;
	private sechandler sech;
	private minhandler minh;
	private hourhandler hourh;
	private Chronograph parent;
	
	public Clock(Chronograph parent)
	{
		this.parent=parent;
		nf=NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);
		nf.setMaximumIntegerDigits(2);
		// A no-argument Handler binds to the constructing thread's looper; Chronograph builds
		// Clock in onCreate, so view updates run on the UI thread.
		dsech=new dsechandler();
		sech=new sechandler();
		minh=new minhandler();
		hourh=new hourhandler();
	}
	
	//計數程式
	public void count()
	{
		if(!isStarted)
		{
			// Parsing the shown text lets a stopped clock resume from the value on screen, for
			// example "05" becomes 5.
			dsec=Integer.valueOf(parent.dsecshow.getText().toString());
			sec=Integer.valueOf(parent.secshow.getText().toString());
			min=Integer.valueOf(parent.minshow.getText().toString());
			hour=Integer.valueOf(parent.hourshow.getText().toString());
			isStarted=true;
			if(mode==STOP)
			{
				threadS=new clockThread();
				threadS.start();
			}
			else
			{
				threadC=new countDownThread();
				threadC.start();
			}
		}
		else
		{	
			isStarted=false;
			if(mode==STOP)
			{
				// The countdown thread may already have ended by itself, so interrupt only a live
				// one.
				if(threadS.isAlive())
				{
					threadS.interrupt();
				}
			}
			else
			{
				if(threadC.isAlive())
				{
					threadC.interrupt();
				}
			}
		}
	}
	
	//秒錶計時執行緒
	private class clockThread extends Thread
	{
		public void run()
		{
			while(true)
			{	
				dsec++;
				//判斷時分秒是否需要跟動
				if(dsec==10)
				{
					sec++;
					dsec=0;
					sech.sendEmptyMessage(10);
					if(sec==60)
					{
						min++;
						sec=0;
						minh.sendEmptyMessage(10);
						if(min==60)
						{
							hour++;
							min=0;
							hourh.sendEmptyMessage(10);
							minh.sendEmptyMessage(10);
						}
					}
				}
				//發出訊息
				dsech.sendEmptyMessage(10);
				//判斷中斷
				try
				{
					sleep(100);
				}
				catch(InterruptedException ie)
				{
					// An interrupt arriving outside sleep sets the thread's flag, so the next
					// sleep throws and the thread still ends here.
					return ;
				}
			}
		}
	}
	
	//倒數計時執行緒
	private class countDownThread extends Thread
	{
		public void run()
		{
			// Starting at zero has nothing to count down, so the clock just returns to the stopped
			// state.
			if(hour==0 && min==0 && sec==0 && dsec==0)
			{
				isStarted=false;
			}
			else
			{
				while(true)
				{
					//判斷位數情況
					if(dsec==0)
					{
						if(sec==0)
						{
							if(min==0&&hour!=0)
							{
								hour--;
								min=60;
								hourh.sendEmptyMessage(10);
								minh.sendEmptyMessage(10);
								
							}
							if(min!=0)
							{
								min--;
								sec=60;
								minh.sendEmptyMessage(10);
							}
						}
						if(sec!=0)
						{
							sec--;
							dsec=10;
							sech.sendEmptyMessage(10);
						}
					}
					//十分之一秒減一
					dsec--;
					dsech.sendEmptyMessage(10);
					//隨時判斷中斷
					try
					{
						sleep(100);
					}
					catch(InterruptedException ie)
					{
						return ;
					}
					//判斷是否計時已經完成
					if(hour==0 && min==0 && sec==0 && dsec==0)
					{
						break;
					}
				}
				isStarted=false;
			}
		}
	}
	
	//十分之一秒改變訊息
	private class dsechandler extends Handler
	{
		public void handleMessage(Message msg)
		{
			// Handlers read the shared fields when they run, not when the message was sent.
			parent.dsecshow.setText(dsec+"");
		}
	}
	
	//秒改變訊息
	private class sechandler extends Handler
	{
		public void handleMessage(Message msg)
		{
			parent.secshow.setText(nf.format(sec)+"");
		}
	}
	
	//分改變訊息
	private class minhandler extends Handler
	{
		public void handleMessage(Message msg)
		{
			parent.minshow.setText(nf.format(min)+"");
		}
	}
	
	//小時改變訊息
	private class hourhandler extends Handler
	{
		public void handleMessage(Message msg)
		{
			parent.hourshow.setText(hour+"");
		}
	}
	
}
