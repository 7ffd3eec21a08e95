/*
 * Traces a date from the page form dd/MM/yyyy through the internal string, java.util.Date and
 * java.sql.Date, checking that each form keeps 5 July 2027 and prints as d/M/yyyy without leading
 * zeros.
 */
package Eltetia.Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DataUtilTest {

	@Test
	void dallaPaginaAllaBaseDatiEIndietro() {
		String app = DataUtil.fromStringToStringApp("05/07/2027");
		Date d = DataUtil.fromStringToUtilDate(app);
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		assertEquals(2027, c.get(Calendar.YEAR));
		assertEquals(Calendar.JULY, c.get(Calendar.MONTH));
		assertEquals(5, c.get(Calendar.DAY_OF_MONTH));

		java.sql.Date sql = DataUtil.fromUtilDateToSqlDate(d);
		assertEquals("2027-07-05", sql.toString());
		assertEquals("5/7/2027", DataUtil.getDataToString(d));
		assertEquals("5/7/2027", DataUtil.getDataToString(sql));
		assertEquals("5/7/2027", DataUtil.getDataToString(DataUtil.fromSqlDateToUtilDate(sql)));
	}
}
