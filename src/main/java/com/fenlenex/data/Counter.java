/*
 * Holds public mutable counts for glasses and balls, plus one counter per colour.
 */
package com.fenlenex.data;

public class Counter {
	
	public int filled,filledGlass,glassNumber,funnelBallCounter,
			 yellowCounter,
			 greenCounter,
			 blueCounter,
			 purpleCounter,
			 redCounter,
			 orangeCounter;
	public Counter(int filled,int filledGlass,int glassNumber,int funnelBallCounter)
	{
		this.filled=filled;
		this.filledGlass=filledGlass;
		this.glassNumber=glassNumber;
		this.funnelBallCounter=funnelBallCounter;
		// Colour counters always start at zero; only the first four counts come from the caller.
		yellowCounter=0;
		 greenCounter=0;
		 blueCounter=0;
		 purpleCounter=0;
		 redCounter=0;
		 orangeCounter=0;
		
	}

}
