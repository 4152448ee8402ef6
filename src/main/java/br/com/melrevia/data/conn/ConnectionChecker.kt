package br.com.melrevia.data.conn

/**
 * This lets data sources ask about connectivity without touching Android types directly.
 */
interface ConnectionChecker {
	/**
	 * Check if the service of connectivity is connected.
	 *
	 * @return true if service is connected or false
	 */
	fun isConnected(): Boolean
}
