/*
 * Single contract joining the reads of Query (by key, by filter F, paged and counted) with the
 * writes of Command, without extending either; every method takes a token and may throw
 * SQLException.
 */
package co.com.draritix.common.domain;

import co.com.draritix.common.api.model.ApiPagination;

import java.sql.SQLException;
import java.util.List;

public interface Crud<K, T, F> {

    T getById(K id, String token) throws SQLException;
    
    List<T> get(F f, String token) throws SQLException;
    
    List<T> getWithPagination(ApiPagination apiPagination, F f, String token) throws SQLException;

    int countByFilter(F f, String token) throws SQLException;

    long save(T d, String token) throws SQLException;
    
    long update(T d, String token) throws SQLException;

    long active(K id, Boolean active, String token) throws SQLException;

    long delete(K id, String token) throws SQLException;
}
