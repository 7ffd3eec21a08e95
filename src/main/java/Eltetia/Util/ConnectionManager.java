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
	 * Returns null if the driver class is missing or the connection fails; errors are only
	 * printed, so the constructor then holds a null connection.
	 */
	private static Connection createConnection() {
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
			System.out.println("Driver NON TROVATO");
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return conn;
	}

	/**
	 * Throws NullPointerException when creation failed and the connection is null.
	 */
	public void closeConnection() throws SQLException {
		NSConnection.close();
	}

}
