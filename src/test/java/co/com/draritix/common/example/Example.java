/*
 * Runs the full list flow against a throwaway H2 database. The filter map becomes an inline where
 * clause to count matching rows, and processPagination uses that count to fill the offset and page
 * totals. The same filter, turned into placeholders, then drives the page query, whose values are
 * bound in order. Success or failure is reported through the shared ApiRequestResponse helpers.
 */
package co.com.draritix.common.example;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import co.com.draritix.common.api.model.ApiPagination;
import co.com.draritix.common.api.model.ApiRequestResponse;
import co.com.draritix.common.api.model.ApiResponseListDTO;
import co.com.draritix.common.utils.DatabaseUtil;
import co.com.draritix.common.utils.FunctionsUtil;
import co.com.draritix.common.utils.WhereDTO;

/**
 * Lists the second page of active customers whose city holds "Bo", as a REST service would.
 */
public class Example {

	public static void main(String[] args) {
		// LinkedHashMap keeps insertion order, so the generated conditions come out in the same
		// order on every run.
		Map<String, Object> filter = new LinkedHashMap<>();
		filter.put("city", "Bo");
		filter.put("active", true);
		ApiPagination pagination = new ApiPagination();
		pagination.setLimit(2);
		pagination.setAction(2);
		pagination.setOrderColumn(2);

		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:")) {
			connection.createStatement().execute("create table customer(id int, name varchar(40), city varchar(40), active boolean)");
			connection.createStatement().execute("insert into customer values (1, 'Ana', 'Bogotá', true), (2, 'Luis', 'Cali', true), "
					+ "(3, 'Juana', 'Bogotá', true), (4, 'Pedro', 'Boyacá', true), (5, 'Sara', 'Bogotá', false), (6, 'Eva', 'Bogotá', true)");

			// The string becomes like '%Bo%' and the boolean becomes = true, so four of the six
			// rows match; with limit 2 that makes 2 pages.
			Long count = DatabaseUtil.countTable("select count(*) from customer", DatabaseUtil.whereColumns(filter), connection);
			FunctionsUtil.processPagination(count.intValue(), pagination);

			WhereDTO where = DatabaseUtil.where(filter);
			PreparedStatement statement = connection.prepareStatement("select id, name, city from customer" + where.getWhere()
					+ FunctionsUtil.generateContentOrderBy(pagination) + " limit " + pagination.getLimit() + " offset " + pagination.getOffset());
			// JDBC parameter indexes start at 1, hence i + 1.
			for (int i = 0; i < where.getWhereValues().size(); i++) {
				statement.setObject(i + 1, where.getWhereValues().get(i));
			}
			List<String> rows = new ArrayList<>();
			ResultSet rs = statement.executeQuery();
			while (rs.next()) {
				rows.add(rs.getInt(1) + " " + rs.getString(2) + " " + rs.getString(3));
			}

			System.out.println(ApiResponseListDTO.<String>builder().list(rows).apiPagination(pagination).build());
			print(FunctionsUtil.responseOK("Consulta exitosa"));
		} catch (SQLException e) {
			// responseError sets code 500 and appends the SQL error text to the message.
			print(FunctionsUtil.responseError("Error en la consulta", e));
		}
	}

	private static void print(ApiRequestResponse response) {
		System.out.println(response.getCode() + " " + response.getMessage());
	}
}
