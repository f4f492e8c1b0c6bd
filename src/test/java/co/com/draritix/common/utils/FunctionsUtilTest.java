/*
 * Pins FunctionsUtil's behaviour: the response builders, processPagination's defaults and moves,
 * the ORDER BY text and its fallback, whole-string email matching and the two text cleaners.
 * Pagination cases go through page(), which fills a fresh object with 10 rows per page and runs
 * processPagination before the offset and page are checked.
 */
package co.com.draritix.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import co.com.draritix.common.api.model.ApiPagination;
import co.com.draritix.common.api.model.ApiRequestResponse;

class FunctionsUtilTest {

	@Test
	void responseOK() {
		ApiRequestResponse response = FunctionsUtil.responseOK("Guardado");
		assertEquals(200, response.getCode());
		assertEquals("Guardado", response.getMessage());
	}

	@Test
	void responseErrorCarriesTheExceptionWhenGiven() {
		ApiRequestResponse response = FunctionsUtil.responseError("Fallo", new IllegalStateException("boom"));
		assertEquals(500, response.getCode());
		// The exception's message is appended after a newline and " Detalles: ", and is also kept
		// on its own as systemMessage.
		assertEquals("Fallo\n Detalles: boom", response.getMessage());
		assertEquals("boom", response.getSystemMessage());
		assertTrue(response.getStackTrace().startsWith("java.lang.IllegalStateException: boom"));

		// Without an exception only the code and message are set.
		ApiRequestResponse plain = FunctionsUtil.responseError("Fallo", null);
		assertEquals(500, plain.getCode());
		assertEquals("Fallo", plain.getMessage());
		assertNull(plain.getSystemMessage());
		assertNull(plain.getStackTrace());
	}

	private static ApiPagination page(int totalRows, Integer action, Integer currentPage, Integer moveToPage) {
		ApiPagination pagination = new ApiPagination();
		pagination.setAction(action);
		pagination.setLimit(10);
		pagination.setCurrentPage(currentPage);
		pagination.setMoveToPage(moveToPage);
		FunctionsUtil.processPagination(totalRows, pagination);
		return pagination;
	}

	private static void assertPage(int offset, int currentPage, ApiPagination pagination) {
		assertEquals(offset, pagination.getOffset());
		assertEquals(currentPage, pagination.getCurrentPage());
	}

	@Test
	void processPaginationFillsDefaultsAndTotals() {
		ApiPagination pagination = new ApiPagination();
		// 45 rows at the default 20 per page round up to 3 pages, and the other missing fields get
		// action 1, column 1 and direction 0.
		FunctionsUtil.processPagination(45, pagination);
		assertEquals(1, pagination.getAction());
		assertEquals(20, pagination.getLimit());
		assertEquals(1, pagination.getOrderColumn());
		assertEquals(0, pagination.getOrderDireccion());
		assertEquals(3, pagination.getTotalPages());
		assertEquals(45, pagination.getCount());
		assertPage(0, 1, pagination);
	}

	@Test
	void processPaginationMovesByAction() {
		// Page p means offset (p - 1) * 10. With 25 rows there are 3 pages, so moving forward from
		// 3, or to page 9, stops at 3, and moving back from 1 stays at 1.
		assertPage(0, 1, page(25, 1, 3, null));
		assertPage(10, 2, page(25, 2, 1, null));
		assertPage(20, 3, page(25, 2, 3, null));
		assertPage(10, 2, page(25, 3, 3, null));
		assertPage(0, 1, page(25, 3, 1, null));
		// 20 rows make 2 pages, so stepping back from page 4 lands on 2, not 3.
		assertPage(10, 2, page(20, 3, 4, null));
		assertPage(20, 3, page(30, 4, 1, null));
		// With zero rows the last page is still 1, at offset 0.
		assertPage(0, 1, page(0, 4, 1, null));
		assertPage(10, 2, page(25, 5, 1, 2));
		assertPage(20, 3, page(25, 5, 1, 9));
		assertEquals(3, page(25, 5, 1, 9).getMoveToPage());
		assertPage(10, 2, page(30, 6, 2, null));
		assertPage(20, 3, page(25, 6, 3, null));
		assertPage(20, 3, page(25, 6, 7, null));
		assertPage(0, 1, page(0, 6, 1, null));
	}

	@Test
	void processPaginationGoesToPageWheneverMoveToPageIsSet() {
		// moveToPage 0 wins over action 2: action becomes 5 and page 0 is clamped to 1.
		ApiPagination pagination = page(25, 2, 2, 0);
		assertEquals(5, pagination.getAction());
		assertPage(0, 1, pagination);
	}

	@Test
	void generateContentOrderBy() {
		ApiPagination pagination = new ApiPagination();
		pagination.setOrderColumn(2);
		pagination.setOrderDireccion(0);
		assertEquals("ORDER BY 2 ASC", FunctionsUtil.generateContentOrderBy(pagination));
		pagination.setOrderDireccion(1);
		assertEquals("ORDER BY 2 DESC", FunctionsUtil.generateContentOrderBy(pagination));
		// Column 0, a null direction or a null pagination all give the padded default, ORDER BY 1
		// ASC.
		pagination.setOrderColumn(0);
		assertEquals(" ORDER BY 1 ASC ", FunctionsUtil.generateContentOrderBy(pagination));
		pagination.setOrderColumn(2);
		pagination.setOrderDireccion(null);
		assertEquals(" ORDER BY 1 ASC ", FunctionsUtil.generateContentOrderBy(pagination));
		assertEquals(" ORDER BY 1 ASC ", FunctionsUtil.generateContentOrderBy(null));
	}

	@Test
	void isValidEmailMatchesTheWholeString() {
		assertTrue(FunctionsUtil.isValidEmail("ana.gomez+web@mail.example.co"));
		// No dot after @ fails, and two addresses in one string fail because the whole input must
		// match.
		assertFalse(FunctionsUtil.isValidEmail("ana@mail"));
		assertFalse(FunctionsUtil.isValidEmail("ana@mail.co, luis@mail.co"));
	}

	@Test
	void removeNoUsedCharters() {
		// Trims the ends, strips accents and ñ, and turns each colon, space and parenthesis into
		// one underscore; three spaces in a row give two underscores.
		assertEquals("Cancion__ano__2024_", FunctionsUtil.removeNoUsedCharters("  Canción: año (2024) "));
		assertEquals("a__b", FunctionsUtil.removeNoUsedCharters("a   b"));
		// Each of @ = + - ( ) * & $ ; becomes a single underscore, and accented capitals and Ç
		// lose their marks.
		assertEquals("AEIOUNC_a_b_c_d_e_f_g_h_i_j", FunctionsUtil.removeNoUsedCharters("ÁÉÍÓÚÑÇ@a=b+c-d(e)f*g&h$i;j"));
	}

	@Test
	void onlyOneSpace() {
		// Trims the ends and collapses each run of spaces to one.
		assertEquals("a b c", FunctionsUtil.onlyOneSpace("  a     b  c "));
	}
}
