/*
 * Checks that a ConnectionManager opens a working connection with auto-commit off, so changes need
 * an explicit commit, and that construction fails when its data source is not configured.
 */
package Eltetia.Util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class ConnectionManagerTest {

	@Test
	void apreLaSorgenteDatiEltetiaSenzaAutoCommit() throws Exception {
		ConnectionManager c = new ConnectionManager();
		Connection conn = c.getConnection();
		assertFalse(conn.getAutoCommit());
		assertFalse(conn.isReadOnly());
		assertTrue(conn.createStatement().executeQuery("SELECT 1 FROM DUAL").next());
		c.closeConnection();
		assertTrue(conn.isClosed());
	}

	@Test
	void senzaSorgenteDatiIlCostruttoreFallisce() {
		// Clearing odbc.Eltetia leaves the data source unconfigured; the finally block restores it
		// so later tests can still connect.
		String url = System.clearProperty("odbc.Eltetia");
		try {
			assertThrows(SQLException.class, ConnectionManager::new);
		} finally {
			System.setProperty("odbc.Eltetia", url);
		}
	}
}
