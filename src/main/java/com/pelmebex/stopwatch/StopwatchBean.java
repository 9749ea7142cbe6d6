/*
 * Holds the text of one lap row, which stays null until setText is called.
 */
package com.pelmebex.stopwatch;

public class StopwatchBean
{
	private String text;
	
	public String getText()
	{
		return text;
	}
	
	public void setText(String text)
	{
		this.text=text;
	}
}
