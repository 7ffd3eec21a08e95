package Eltetia.Util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectionManager {
	public Connection NSConnection;

	public ConnectionManager() throws SQLException {
		NSConnection = ConnectionManager.createConnection();
	}

	public Connection getConnection() {
		return NSConnection;
	}

	/**
	 * Lancia SQLException se il driver manca o la connessione non si apre, cosi' il costruttore
	 * non resta mai con una connessione nulla.
	 */
	private static Connection createConnection() throws SQLException {
		Connection conn = null;
		// Prima di Settare il Driver con odbc assicurarsi che questo sia
		// ancora corretto
		// per le connessioni a database si utilizzano dei driver
		String driverName = "sun.jdbc.odbc.JdbcOdbcDriver";
		String url = "jdbc:odbc:Eltetia";

		// user e password
		String user = "system";
		String password = "<password>";

		try {
			Class.forName(driverName);

			// si crea la connessione nel DriverManager
			conn = DriverManager.getConnection(url, user, password);

			// connessione non in sola lettura
			conn.setReadOnly(false);

			// spegnere l'auto-commit --> !!!default ON
			conn.setAutoCommit(false);

		} catch (ClassNotFoundException e) {
			throw new SQLException("Driver NON TROVATO", e);
		}

		return conn;
	}

	public void closeConnection() throws SQLException {
		NSConnection.close();
	}

}
