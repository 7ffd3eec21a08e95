package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * STAND-IN (stub) del bridge JDBC-ODBC, tolto dal JDK dopo Java 7, e della sua sorgente dati ODBC.
 * Accetta gli URL "jdbc:odbc:NOME" e passa la connessione, con utente e password dati,
 * all'URL JDBC scritto nella proprieta' di sistema "odbc.NOME" (qui H2 in modo Oracle).
 * Sta solo sul classpath dei test e dell'esempio.
 */
public class JdbcOdbcDriver implements Driver {

	private static final String PREFISSO = "jdbc:odbc:";

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		String nome = url.substring(PREFISSO.length());
		// The real bridge opens the named ODBC source; this stub forwards to the URL in odbc.NAME.
		String destinazione = System.getProperty("odbc." + nome);
		if (destinazione == null)
			throw new SQLException("Sorgente dati ODBC non configurata: manca la proprieta' odbc." + nome);
		return DriverManager.getConnection(destinazione, info);
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFISSO);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
