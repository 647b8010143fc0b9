/*
 * Stateless class with only an empty no-argument constructor.
 */
package com.fenlenex.data;

public class Cannon 
{
	
	public Cannon()
	{
		
	}

}
