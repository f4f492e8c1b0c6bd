/*
 * Read contract for T: fetch by key K, list by filter F with or without ApiPagination, and count
 * the matches of F, each given a token.
 */
package co.com.draritix.common.domain;

import co.com.draritix.common.api.model.ApiPagination;

import java.sql.SQLException;
import java.util.List;

public interface Query<K, T, F> {

    T getById(K id, String token) throws SQLException;
    
    List<T> get(F f, String token) throws SQLException;
    
    List<T> getWithPagination(ApiPagination apiPagination, F f, String token) throws SQLException;
    
    int countByFilter(F f, String token) throws SQLException;
}
