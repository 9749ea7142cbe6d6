/*
 * Feeds a ListView one row per StopwatchBean and puts each bean's text into the R.id.item TextView
 * of an R.layout.item row. The list given to the constructor is kept as the same object, so
 * remove() and any change made through the caller's reference appear in getCount and getView.
 */
package com.pelmebex.stopwatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class StopwatchAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<StopwatchBean> beans;
	
	public StopwatchAdapter(Context context,ArrayList<StopwatchBean> beans)
	{
		this.context=context;
		this.beans=beans;
	}
	
	public int getCount()
	{
		return beans.size();
	}
	
	public Object getItem(int position)
	{
		return beans.get(position);
	}
	
	public long getItemId(int position)
	{
		// The id is the position, so after an earlier bean is removed the later rows take new ids.
		return position;
	}
	
	public void remove(StopwatchBean bean)
	{
		beans.remove(bean);
	}
	
	public View getView(int position,View convertView,ViewGroup parent)
	{
		// A recycled row is reused as it is, and only its text is replaced.
		if(convertView==null)
		{
			// attachToRoot is false because the ListView adds the returned row itself.
			convertView=LayoutInflater.from(context).inflate(R.layout.item,parent,false);
		}
		((TextView)convertView.findViewById(R.id.item)).setText(beans.get(position).getText());
		return convertView;
	}
}
