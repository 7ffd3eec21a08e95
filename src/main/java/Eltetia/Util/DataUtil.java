/*
 * Converts dates between java.util.Date, java.sql.Date and "day/month/year" strings using the
 * deprecated Date getters and constructor, where months count from 0 and years from 1900.
 */
package Eltetia.Util;

import java.sql.Date;
import java.util.StringTokenizer;

public class DataUtil {
	public static Date fromUtilDateToSqlDate(java.util.Date utilDate){
		// Adds 1900 and 1 to get the calendar year and month; Date.valueOf accepts the unpadded
		// month and day this produces.
		String s = new StringBuffer().append(utilDate.getYear() + 1900).append("-").append(utilDate.getMonth() + 1).append("-").append(utilDate.getDate()).toString();

		return Date.valueOf(s);
	}
	
	public static java.util.Date fromSqlDateToUtilDate(Date sqlDate){
		// Keeps only year, month and day, so the time of day is dropped; both types share the same
		// offsets, so the values pass through unchanged.
		return new java.util.Date(sqlDate.getYear(), sqlDate.getMonth(), sqlDate.getDate());
	}
	
	public static String getDataToString(java.util.Date utilDate){
		return
			new StringBuffer()
			.append(utilDate.getDate())
			.append("/")
			.append(utilDate.getMonth()+1)
			.append("/")
			.append(utilDate.getYear()+1900)
			.toString();
	}
	
	public static String getDataToString(Date sqlDate){
		java.util.Date utilDate = fromSqlDateToUtilDate(sqlDate);

		return
			new StringBuffer()
			.append(utilDate.getDate())
			.append("/")
			.append(utilDate.getMonth()+1)
			.append("/")
			.append(utilDate.getYear()+1900)
			.toString();
	}
	
	public static java.util.Date fromStringToUtilDate(String data){
		StringTokenizer st = new StringTokenizer(data, "/");

		String d = st.nextToken();
		String m = st.nextToken();
		String y = st.nextToken();
				
		// Tokens go to the constructor unadjusted, so the string must already be in the offset
		// form built by fromStringToStringApp; fewer than three tokens throws
		// NoSuchElementException.
		return new java.util.Date( Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d) );
	}
	
	// converte "gg/mm/aaaa" nel formato di java.util.Date (mese da 0, anno da 1900)
	public static String fromStringToStringApp(String data){
		StringTokenizer st = new StringTokenizer(data, "/");
		
		String d = st.nextToken();
		String m = st.nextToken();
		String y = st.nextToken();
		
		// For example "05/03/2000" becomes "05/2/100": the day is kept as text, and the month and
		// year lose their offsets.
		return new StringBuffer().append(d).append("/").append(Integer.parseInt(m) - 1).append("/").append(Integer.parseInt(y) - 1900).toString();
	}
}
