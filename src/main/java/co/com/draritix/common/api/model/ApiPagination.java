/*
 * Holds one list request's paging state in nine nullable Integer fields with plain getters and
 * setters. The caller fills the request part, and FunctionsUtil.processPagination writes the
 * computed part back onto the same object. Equality, hashing and text form all walk the same nine
 * fields in one fixed order. That is why two separately built instances with the same values
 * compare equal, which ApiResponseListDTOTest relies on.
 */
package co.com.draritix.common.api.model;

/**
 * Paging state of a list request: what the front-end asks for (action, moveToPage, limit, order)
 * and what FunctionsUtil.processPagination works out (offset, currentPage, totalPages, count).
 */
public class ApiPagination {
    /**
     * Rows to skip before the current page; the tests expect (currentPage - 1) * limit, so page 3
     * at 10 rows per page gives 20.
     */
    Integer offset;
    /**
     * Movement code read by processPagination. In the tests 1 goes to the first page, 2 forward
     * one, 3 back one, 4 to the last, 5 to moveToPage and 6 stays put, each clamped to the
     * existing pages. It is filled with 1 when absent.
     */
    Integer action;
    /**
     * Rows per page; filled with 20 when absent.
     */
    Integer limit;
    /**
     * One-based page number after processing; it never drops below 1 in the tests, even with zero
     * rows.
     */
    Integer currentPage;
    /**
     * One-based position of a select-list column, so 2 yields ORDER BY 2 in
     * generateContentOrderBy, while 0 makes it fall back to column 1.
     */
    Integer orderColumn;
    /**
     * 0 gives ASC and 1 gives DESC; null makes generateContentOrderBy fall back to ORDER BY 1 ASC
     * whatever the column.
     */
    Integer orderDireccion;
    /**
     * Target page. When set, processPagination switches action to 5 and clamps the page, so 9 with
     * 3 pages becomes 3 and is written back here.
     */
    Integer moveToPage;
    /**
     * Pages needed for count rows, rounded up: 45 rows at 20 per page give 3.
     */
    Integer totalPages;
    /**
     * Total matching rows passed to processPagination, not the size of the current page.
     */
    Integer count;

    public ApiPagination() {
    }

    public Integer getOffset() {
        return this.offset;
    }

    public Integer getAction() {
        return this.action;
    }

    public Integer getLimit() {
        return this.limit;
    }

    public Integer getCurrentPage() {
        return this.currentPage;
    }

    public Integer getOrderColumn() {
        return this.orderColumn;
    }

    public Integer getOrderDireccion() {
        return this.orderDireccion;
    }

    public Integer getMoveToPage() {
        return this.moveToPage;
    }

    public Integer getTotalPages() {
        return this.totalPages;
    }

    public Integer getCount() {
        return this.count;
    }

    public void setOffset(final Integer offset) {
        this.offset = offset;
    }

    public void setAction(final Integer action) {
        this.action = action;
    }

    public void setLimit(final Integer limit) {
        this.limit = limit;
    }

    public void setCurrentPage(final Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setOrderColumn(final Integer orderColumn) {
        this.orderColumn = orderColumn;
    }

    public void setOrderDireccion(final Integer orderDireccion) {
        this.orderDireccion = orderDireccion;
    }

    public void setMoveToPage(final Integer moveToPage) {
        this.moveToPage = moveToPage;
    }

    public void setTotalPages(final Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setCount(final Integer count) {
        this.count = count;
    }

    /**
     * Two instances are equal when every field is equal by value, and two null fields count as
     * equal. canEqual lets a subclass refuse equality with this class.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ApiPagination)) return false;
        final ApiPagination other = (ApiPagination) o;
        // Asks the other object rather than this one, so a subclass's canEqual is consulted even
        // when the base instance is on the left.
        if (!other.canEqual(this)) return false;
        final Object this$offset = this.getOffset();
        final Object other$offset = other.getOffset();
        // A null field matches only a null field; otherwise Integer.equals compares values, so
        // boxed numbers outside the Integer cache still match.
        if (this$offset == null ? other$offset != null : !this$offset.equals(other$offset)) return false;
        final Object this$action = this.getAction();
        final Object other$action = other.getAction();
        if (this$action == null ? other$action != null : !this$action.equals(other$action)) return false;
        final Object this$limit = this.getLimit();
        final Object other$limit = other.getLimit();
        if (this$limit == null ? other$limit != null : !this$limit.equals(other$limit)) return false;
        final Object this$currentPage = this.getCurrentPage();
        final Object other$currentPage = other.getCurrentPage();
        if (this$currentPage == null ? other$currentPage != null : !this$currentPage.equals(other$currentPage)) return false;
        final Object this$orderColumn = this.getOrderColumn();
        final Object other$orderColumn = other.getOrderColumn();
        if (this$orderColumn == null ? other$orderColumn != null : !this$orderColumn.equals(other$orderColumn)) return false;
        final Object this$orderDireccion = this.getOrderDireccion();
        final Object other$orderDireccion = other.getOrderDireccion();
        if (this$orderDireccion == null ? other$orderDireccion != null : !this$orderDireccion.equals(other$orderDireccion)) return false;
        final Object this$moveToPage = this.getMoveToPage();
        final Object other$moveToPage = other.getMoveToPage();
        if (this$moveToPage == null ? other$moveToPage != null : !this$moveToPage.equals(other$moveToPage)) return false;
        final Object this$totalPages = this.getTotalPages();
        final Object other$totalPages = other.getTotalPages();
        if (this$totalPages == null ? other$totalPages != null : !this$totalPages.equals(other$totalPages)) return false;
        final Object this$count = this.getCount();
        final Object other$count = other.getCount();
        if (this$count == null ? other$count != null : !this$count.equals(other$count)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ApiPagination;
    }

    /**
     * Folds the fields in the same order as equals: multiply by 59, then add the field's hash, or
     * 43 for null, so equal objects always hash alike. With offset 0, action null and limit 10 the
     * first steps give 59, 3524 and 207926. Overflow simply wraps in int arithmetic.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $offset = this.getOffset();
        result = result * PRIME + ($offset == null ? 43 : $offset.hashCode());
        final Object $action = this.getAction();
        result = result * PRIME + ($action == null ? 43 : $action.hashCode());
        final Object $limit = this.getLimit();
        result = result * PRIME + ($limit == null ? 43 : $limit.hashCode());
        final Object $currentPage = this.getCurrentPage();
        result = result * PRIME + ($currentPage == null ? 43 : $currentPage.hashCode());
        final Object $orderColumn = this.getOrderColumn();
        result = result * PRIME + ($orderColumn == null ? 43 : $orderColumn.hashCode());
        final Object $orderDireccion = this.getOrderDireccion();
        result = result * PRIME + ($orderDireccion == null ? 43 : $orderDireccion.hashCode());
        final Object $moveToPage = this.getMoveToPage();
        result = result * PRIME + ($moveToPage == null ? 43 : $moveToPage.hashCode());
        final Object $totalPages = this.getTotalPages();
        result = result * PRIME + ($totalPages == null ? 43 : $totalPages.hashCode());
        final Object $count = this.getCount();
        result = result * PRIME + ($count == null ? 43 : $count.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null shown as null, so equal instances
        // also give equal text.
        return "ApiPagination(offset=" + this.getOffset() + ", action=" + this.getAction() + ", limit=" + this.getLimit() + ", currentPage=" + this.getCurrentPage() + ", orderColumn=" + this.getOrderColumn() + ", orderDireccion=" + this.getOrderDireccion() + ", moveToPage=" + this.getMoveToPage() + ", totalPages=" + this.getTotalPages() + ", count=" + this.getCount() + ")";
    }
}
