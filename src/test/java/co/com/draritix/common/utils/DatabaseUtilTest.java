/*
 * Exercises DatabaseUtil against a fresh in-memory H2 table of three people per test. It covers
 * both where builders, orderBy's checks, countTable's result and statement closing, the rethrow
 * helpers and isNotNull. The shared filter mixes every handled value type with ones that must be
 * skipped. A proxy connection records the statements it creates.
 */
package co.com.draritix.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class DatabaseUtilTest {

	private Connection connection;

	@BeforeEach
	void createTable() throws SQLException {
		// An unnamed H2 in-memory URL gives each connection its own private database, so every
		// test starts from the same three rows and closing drops it.
		connection = DriverManager.getConnection("jdbc:h2:mem:");
		connection.createStatement().execute("create table person(id int, name varchar(40), active boolean)");
		connection.createStatement().execute("insert into person values (1, 'Ana', true), (2, 'Juana', false), (3, 'Luis', true)");
	}

	@AfterEach
	void close() throws SQLException {
		connection.close();
	}

	private static DateDTO date(String dateStr, Date date, boolean start) {
		DateDTO dateDTO = new DateDTO();
		dateDTO.setDateStr(dateStr);
		dateDTO.setDate(date);
		dateDTO.setStart(start);
		return dateDTO;
	}

	private static Map<String, Object> filter() {
		// Built in the system zone, so its formatted text is 2024-02-20 09:30:05 wherever the test
		// runs.
		Date date = Date.from(LocalDateTime.of(2024, 2, 20, 9, 30, 5).atZone(ZoneId.systemDefault()).toInstant());
		Map<String, Object> filter = new LinkedHashMap<>();
		filter.put("i", 1);
		filter.put("l", 2L);
		filter.put("d", 1.5);
		filter.put("b", Boolean.TRUE);
		filter.put("s", "O'Neil");
		// A plain Object and a null have no handled type and are left out of both clauses.
		filter.put("skipped", new Object());
		filter.put("none", null);
		filter.put("from", date("2024-01-01", null, true));
		// Empty dateStr makes the builder format the Date instead.
		filter.put("to", date("", date, false));
		return filter;
	}

	@Test
	void whereColumnsWritesEachSupportedTypeAndSkipsTheRest() {
		// Numbers and booleans are written bare, and strings as like '%...%' with the single quote
		// doubled. Dates are compared with >= when start is true and <= otherwise.
		assertEquals(" where  i = 1 and l = 2 and d = 1.5 and b = true and s like '%O''Neil%' and "
				+ "from >= '2024-01-01' and to <= '2024-02-20 09:30:05'  ", DatabaseUtil.whereColumns(filter()));
		assertEquals("", DatabaseUtil.whereColumns(null));
		assertEquals("", DatabaseUtil.whereColumns(new HashMap<>()));
	}

	@Test
	void whereUsesPlaceholdersInOrderAndDatesInline() {
		WhereDTO where = DatabaseUtil.where(filter());
		assertEquals(" where  i = ? and l = ? and d = ? and b = ? and s like ? and "
				+ "from >= '2024-01-01' and to <= '2024-02-20 09:30:05'  ", where.getWhere());
		// Strings get the % wildcards but no quote doubling, since they are bound as values; dates
		// stay inline and add no value.
		assertEquals(List.of(1, 2L, 1.5, true, "%O'Neil%"), where.getWhereValues());

		WhereDTO empty = DatabaseUtil.where(new HashMap<>());
		// An empty map gives a single space, unlike whereColumns, which gives an empty string.
		assertEquals(" ", empty.getWhere());
		assertTrue(empty.getWhereValues().isEmpty());
	}

	@Test
	void whereValuesBindToAPreparedStatement() throws SQLException {
		Map<String, Object> filter = new LinkedHashMap<>();
		filter.put("name", "a");
		// name like '%a%' and active = false leave only id 2, because the other row containing a
		// lowercase a is active.
		filter.put("active", false);
		WhereDTO where = DatabaseUtil.where(filter);
		PreparedStatement statement = connection.prepareStatement("select id from person" + where.getWhere());
		for (int i = 0; i < where.getWhereValues().size(); i++) {
			statement.setObject(i + 1, where.getWhereValues().get(i));
		}
		ResultSet rs = statement.executeQuery();
		assertTrue(rs.next());
		assertEquals(2, rs.getInt(1));
		assertFalse(rs.next());
	}

	@Test
	void orderByChecksColumnAndDirection() {
		// A null direction leaves a trailing space, and an empty column yields no clause. A
		// semicolon or space in the column, or an unknown direction, is rejected.
		assertEquals("order by p.name desc", DatabaseUtil.orderBy("p.name", "desc"));
		assertEquals("order by name ", DatabaseUtil.orderBy("name", null));
		assertEquals("", DatabaseUtil.orderBy("", "asc"));
		assertThrows(IllegalArgumentException.class, () -> DatabaseUtil.orderBy("name; drop table person", "asc"));
		assertThrows(IllegalArgumentException.class, () -> DatabaseUtil.orderBy("name", "sideways"));
	}

	@Test
	void countTableReadsTheFirstColumnOfTheFirstRow() throws SQLException {
		Map<String, Object> filter = new HashMap<>();
		filter.put("active", true);
		assertEquals(2L, DatabaseUtil.countTable("select count(*) from person", DatabaseUtil.whereColumns(filter), connection));
		// A query that returns no row counts as 0 rather than failing.
		assertEquals(0L, DatabaseUtil.countTable("select id from person", " where id > 9", connection));
		List<Statement> created = new ArrayList<>();
		DatabaseUtil.countTable("select count(*) from person", "", watched(created));
		// The first statement created through the watched connection must be closed once the count
		// returns, and the next test checks the same when the query fails.
		assertTrue(created.get(0).isClosed());
	}

	@Test
	void countTableThrowsAFailingQueryAsSQLException() throws SQLException {
		List<Statement> created = new ArrayList<>();
		assertThrows(SQLException.class, () -> DatabaseUtil.countTable("select count(*) from missing", "", watched(created)));
		assertTrue(created.get(0).isClosed());
	}

	/** The test's connection, keeping each statement it creates. */
	private Connection watched(List<Statement> created) {
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> {
					// Each call is forwarded to the real connection; returned statements, prepared
					// ones included, are recorded but not wrapped.
					Object result = method.invoke(connection, args);
					if (result instanceof Statement) {
						created.add((Statement) result);
					}
					return result;
				});
	}

	@Test
	void doneMethodsAlwaysThrowWithTheOriginalCause() {
		IllegalStateException cause = new IllegalStateException("cause");
		Exception e = new Exception("failed", cause);
		SQLException sql = assertThrows(SQLException.class,
				() -> DatabaseUtil.doneSQLException(LoggerFactory.getLogger(DatabaseUtilTest.class), e));
		// The rethrown SQLException carries the inner cause, not the wrapping exception e.
		assertSame(cause, sql.getCause());
		Exception plain = assertThrows(Exception.class,
				() -> DatabaseUtil.doneException(LoggerFactory.getLogger(DatabaseUtilTest.class), e));
		assertSame(Exception.class, plain.getClass());
		assertSame(cause, plain.getCause());
	}

	@Test
	void isNotNull() {
		// Only null fails; an empty string counts as not null.
		assertTrue(DatabaseUtil.isNotNull(""));
		assertFalse(DatabaseUtil.isNotNull(null));
	}
}
