/*
 * Static helpers that turn a column-to-value map into SQL where text, check order-by input, run
 * count queries and convert caught exceptions into logged SQLExceptions. whereColumns writes
 * values as literals, while where returns text with ? placeholders plus a value list in the same
 * order for the caller to bind. countTable runs a query on a Connection the caller keeps and owns.
 */
package co.com.draritix.common.utils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseUtil {

	private static final Logger logger = LoggerFactory.getLogger(DatabaseUtil.class);

	/**
	 * Allows only word characters, $, dots, double quotes, square brackets and backticks, so
	 * "t"."col" passes but spaces, commas and parentheses fail.
	 */
	private static final Pattern ORDER_COLUMN_PATTERN = Pattern.compile("[\\w$.\"\\[\\]`]+");

	private DatabaseUtil() {
		throw new IllegalStateException("Utility class");
	}

	/**
	 * Always throws: logs the message of e, then wraps e.getCause() rather than e, so the new
	 * SQLException has a null cause when e had none.
	 */
	public static void doneSQLException(Logger logger, Exception e) throws SQLException {
		logger.error("{} {}", "--SQLException: ",e.getMessage());
		throw new SQLException(e.getCause());
	}

	public static void doneException(Logger logger, Exception e) throws Exception {
		logger.error("{} {}", "--Exception: ",e.getMessage());
		throw new Exception(e.getCause());
	}
	
	public static Boolean isNotNull(Object object) {
		return Objects.nonNull(object);
	}
	
	/**
	 * build the raw where clause.  
	 * 
	 * Example:
	 * 
	 * Map<String, Object> filter = new HashMap<String, Object>();
	 * filter.put("ConsecutivoFacturaId", consecutivoFacturaId);
	 * filter.put("ConsecutivoFacturaDvId", consecutivoFacturaDvId);
	 * DatabaseUtil.whereColumns(filter)
	 * 
	 * @param searchFilter column names mapped to their filter values
	 * @return where raw, or an empty string when no filter applies.
	 */
	public static String whereColumns(Map<String, Object> searchFilter) {

		// Starts with one space so that a length of 1 means nothing was appended, which the trim
		// and return checks rely on.
		StringBuilder where = new StringBuilder(" ");

		if (searchFilter != null) {

			// Clauses follow the map's iteration order; values of any type not tested here,
			// including null, add nothing.
			searchFilter.forEach((columnName, columnValue) -> {
			    
				if (columnValue instanceof Integer) {
					where.append(columnName + " = "  + columnValue + " and ");
				} else if (columnValue instanceof Long) {
					where.append(columnName + " = "  +  columnValue + " and ");
				} else if (columnValue instanceof String) {
					where.append(columnName + " like '%" + ((String)columnValue).replace("'", "''") + "%' and ");
				} else if (columnValue instanceof Double) {
					where.append(columnName + " = " + columnValue + " and ");
				} else if (columnValue instanceof Boolean) {
					where.append(columnName + " = " + String.valueOf(columnValue).toLowerCase() + " and ");
				} else if (columnValue instanceof DateDTO) {
				    DateDTO dateDTO = (DateDTO) columnValue;
				    // A non-empty text date is used as given with single quotes doubled, otherwise
				    // getDate is formatted; a true start gives a lower bound (>=), false an upper
				    // bound (<=).
				    if(dateDTO.getDateStr() != null && dateDTO.getDateStr().length() > 0){
				        if(dateDTO.getStart()){
				            where.append(columnName + " >= '" + dateDTO.getDateStr().replace("'", "''") + "' and ");
				        }else{
				            where.append(columnName + " <= '" + dateDTO.getDateStr().replace("'", "''") + "' and ");
				        }
				    }else{
				        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				        if(dateDTO.getStart()){
				            where.append(columnName + " >= '" + dateFormat.format(dateDTO.getDate()) + "' and ");
                        }else{
                            where.append(columnName + " <= '" + dateFormat.format(dateDTO.getDate()) + "' and ");
                        }
				    }
				}
			});
			// Removes only the last "and", keeping the spaces around it: " id = 5 and " (12 chars)
			// loses indexes 8 to 10 and becomes " id = 5  ", so the return gives " where  id = 5
			// ".
			int whereLength = where.length();
			if(whereLength > 1){
				where.replace(whereLength-4, whereLength-1, "");
			}
		}
		
		
		// With a null or empty map, or only skipped values, the builder is still one space and an
		// empty string comes back.
		return where.toString().length() > 1 ? " where "+ where.toString() : "";
	}	

	/**
	 * Same rules as whereColumns, except that Integer, Long, String, Double and Boolean values
	 * become ? placeholders collected in whereValues; for a String "ana", "%ana%" is bound.
	 */
	public static WhereDTO where(Map<String, Object> searchFilter) {
		
	    WhereDTO whereDTO = new WhereDTO();
		
		StringBuilder where = new StringBuilder(" ");
		List<Object> whereValues = new ArrayList<Object>();

		if (searchFilter != null) {

			searchFilter.forEach((columnName, columnValue) -> {
			    
				if (columnValue instanceof Integer) {
					where.append(columnName + " = ? and ");
					whereValues.add(columnValue);
				} else if (columnValue instanceof Long) {
					where.append(columnName + " = ? and ");
					whereValues.add(columnValue);
				} else if (columnValue instanceof String) {
					where.append(columnName + " like ? and ");
					whereValues.add("%"+columnValue + "%");
				} else if (columnValue instanceof Double) {
					where.append(columnName + " = ? and ");
					whereValues.add(columnValue);					
				} else if (columnValue instanceof Boolean) {
					where.append(columnName + " = ? and ");
					whereValues.add(columnValue);							
				} else if (columnValue instanceof DateDTO) {
                    DateDTO dateDTO = (DateDTO) columnValue;
                    if(dateDTO.getDateStr() != null && dateDTO.getDateStr().length() > 0){
                        if(dateDTO.getStart()){
                            where.append(columnName + " >= '" + dateDTO.getDateStr().replace("'", "''") + "' and ");
                        }else{
                            where.append(columnName + " <= '" + dateDTO.getDateStr().replace("'", "''") + "' and ");
                        }
                    }else{
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if(dateDTO.getStart()){
                            where.append(columnName + " >= '" + dateFormat.format(dateDTO.getDate()) + "' and ");
                        }else{
                            where.append(columnName + " <= '" + dateFormat.format(dateDTO.getDate()) + "' and ");
                        }
                    }
                }
			});
			// " where " is prepended only when a clause exists; otherwise the where text stays a
			// single space and whereValues is empty.
			int whereLength = where.length();
			if(whereLength > 1){
				where.replace(whereLength-4, whereLength-1, "");
				where.insert(0, " where ");
			}
		}
		
		// definimos el valor del where
		whereDTO.setWhere(where.toString());
		
		// definimos los parametros 
		whereDTO.setWhereValues(whereValues);
		
		return whereDTO;
	}	
	
	
	/**
	 * Returns an empty string for a null or empty column; throws IllegalArgumentException when the
	 * column fails ORDER_COLUMN_PATTERN or a non-blank direction is not asc or desc in any case.
	 */
	public static String orderBy(String orderColumn, String  direction) {
		if(orderColumn != null && orderColumn.length() > 0) {
			if (!ORDER_COLUMN_PATTERN.matcher(orderColumn).matches()) {
				throw new IllegalArgumentException("Invalid order column: " + orderColumn);
			}
			if (direction != null && direction.trim().length() > 0
					&& !direction.trim().equalsIgnoreCase("asc")
					&& !direction.trim().equalsIgnoreCase("desc")) {
				throw new IllegalArgumentException("Invalid order direction: " + direction);
			}
			// The direction is appended untrimmed; a null one leaves a trailing space, as in
			// "order by name ".
			return "order by "+ orderColumn +" "+ (direction != null ? direction : "");
		}else {
			return "";
		}
	}

    public static Long countTable(String sql, String where, Connection connection) throws SQLException{
        
            //Obtenemos el conteo de filas en la tabla.
            ResultSet rs = null;
            Statement stmt = null;
            Long rowCount= 0L;
    
            try{
                stmt = connection.createStatement();
                // The two strings are joined directly, so sql must end where the fragment can
                // begin, e.g. "select count(*) from t" + " where  id = 5  ".
                final String query = sql + where;
    
                rs = stmt.executeQuery(query);
    
                if(rs.next()){
                    rowCount= rs.getLong(1);
                }
           
            }catch (SQLException e) {
                // Both catches rethrow through doneSQLException, so the return is reached only on
                // success.
                doneSQLException(logger, e);
            }catch (Exception e) {
                doneSQLException(logger, e);
            } finally {
                // The result set is closed before the statement; close failures are printed and
                // swallowed, and the Connection stays open.
                if (rs != null){
                    try {
                        rs.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                if (stmt != null){
                    try {
                        stmt.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
            
            return rowCount;
    }
    
    
}
