/*
 * Write contract for T keyed by K: save, update, set active and delete, each taking a token and
 * returning a long.
 */
package co.com.draritix.common.domain;

import java.sql.SQLException;

public interface Command<K, T> {

	long save(T d, String token) throws SQLException;
	
    long update(T d, String token) throws SQLException;

    long active(K id, Boolean active, String token) throws SQLException;

    long delete(K id, String token) throws SQLException;
}
