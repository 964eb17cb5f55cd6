/*
 * Converts chart property values into the small integers stored in binary chart records, by
 * clamping to a range, by fixed arithmetic, or by finding a value's position in a lookup table
 * inherited from IndexTables. Table searches are linear and return the first matching position,
 * falling back to 0 (or -1 for the minus-one variant).
 */
package com.tf.chart.writer;

import com.tf.ccfilter.IndexTables;

/**
 * Maps chart property values to the indices written into binary chart records.
 */
public class ChartIndexConverter extends IndexTables {
	
	/**
	 * Values outside 0..0xFFFF are pinned to the nearest bound; 70000 becomes 0xFFFF, which the
	 * short cast stores as -1.
	 */
	short clampToUnsignedShort( int i ) {
		if( i < 0 ) i = 0;
		if( i > 0xFFFF ) i = 0xFFFF;
		
		return ( short ) i;
	}
	
	short clampToByte( int i ) {
		if( i < 0 ) i = 0;
		if( i > 0xFF ) i = 0xFF;
		
		return ( short ) i;
	}
	
	short mapDataType( int savedDataType ) {
		return mapId( savedDataType );
	}
	
	short mapAxisType( int savedTypeID ) {
		return mapId( savedTypeID );
	}
	
	short mapSeriesType( int savedSeriesType ) {
		return mapId( savedSeriesType );
	}
	
	short passThroughShort( short i ) {
		return i;
	}

	short mapBorderStyle( int i ) {
		int index = i;

		// Before the search, a few input codes are folded onto 25 or 33 so they share those codes'
		// table positions.
		if( index == 57 || index == 49 ) {
			
			index = 25;
		}
		if( index == 58 || index == 66 || index == 50 || index == 42 ) {
			
			index = 33;
		}

		for( int ci = 0; ci < borderStyleTable.length; ci++ ) {
			if( index == borderStyleTable[ci] ) {
				return ( short ) ci;
			}
		}
		return 0;
	}

	short mapPatternIndex( int i ) {
		for( int c = 0; c < patternTable.length; c++ ) {
			if( i == patternTable[c] ) {
				return ( short ) c;
			}
		}
		return 0;
	}
	
	short mapMarkerIndex( int i ) {
		for( int s = 0; s < markerTable.length; s++ ) {
			if( i == markerTable[s] ) {
				return ( short ) s;
			}
		}
		return 0;
	}
	
	short mapFillIndex( int i ) {
		for( int f = 0; f < fillStyleTable.length; f++ ) {
			if( i == fillStyleTable[f] ) {
				return ( short ) f;
			}
		}
		return 0;
	}

	short mapLineIndex( int i ) {

		for( int l = 0; l < lineStyleTable.length; l++ ) {
			if( i == lineStyleTable[l] ) {
				return ( short ) l;
			}
		}
		return 0;
	}

	/**
	 * The result is the match position minus one, so input 0, a match at position 0 and an
	 * unmatched value all give -1.
	 */
	short mapIndexMinusOne( int j ) {
		if( j == 0 ) return ( short ) -1;

		for( int c = 0; c < colorIndexTable.length; c++ ) {
			if( j == colorIndexTable[c] ) {
				return ( short ) ( c - 1 );
			}
		}
		return ( short ) -1;
	}

	short mapTextIndex( int j ) {
		final int[] colorTable = colorIndexTable;
		for( int c = 0; c < colorTable.length; c++ ) {
			if( j == colorTable[c] ) {
				return ( short ) c;
			}
		}
		return 0;
	}
	
	short mapLevelToRecord( short i ) {
		// Level 0 becomes 15; any other level is offset by 20, so 3 gives 23.
		if( i == 0 ) return 15;
		else         return ( short ) ( i + 20 );
	}
	
	String identityString( String string ) {
		return string;
	}
	
	int scaleBy20( int twip ) {
		return twip * 20;
	}
	
	/**
	 * Its 58 entries make mapId valid only for inputs 0 through 57.
	 */
	private static final int idMap[] = { 
		8, 60, 59, 58, 56, 18, 62, 63, 16, 53, 19, 17, 21, 12, 54, 23, 10, 52, 50, 57, 49,
		48, 20, 55, 14, 51, 13, 11, 15, 40, 61, 22, 45, 47, 43, 42, 41, 44, 46, 9, 24, 25, 26, 27, 28, 29, 30, 31,
		32, 33, 34, 35, 36, 37, 38, 39, 64, 65
	};

	/**
	 * Indexes idMap directly, so mapId(0) returns 8 and inputs outside 0..57 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	short mapId( int i ) {
		return ( short ) idMap[i];
	}

	short mapChartKind( int i ) {
		// Only kinds 2 and 5 map to 2; every other value becomes 9.
		switch( i ) {
		case 2:
		case 5:
			return 2;
		}
		return 9;
	}

}
