/*
 * Carries one page of results as a list of T together with the ApiPagination that describes it,
 * built through setters, the all-arguments constructor or the nested builder. Equality, hashing
 * and the text form all read both fields through their getters, so two instances match when their
 * lists and their pagination are each equal or both null.
 */
package co.com.draritix.common.api.model;

import java.util.List;

public class ApiResponseListDTO<T> {

    List<T> list;

    ApiPagination apiPagination;

    public ApiResponseListDTO() {
    }

    /**
     * Each call returns a fresh builder whose fields start null, so any part left unset stays null
     * in the built object.
     */
    public static <T> ApiResponseListDTOBuilder<T> builder() {
        return new ApiResponseListDTOBuilder<T>();
    }

    public List<T> getList() {
        return this.list;
    }

    public ApiPagination getApiPagination() {
        return this.apiPagination;
    }

    public void setList(final List<T> list) {
        this.list = list;
    }

    public void setApiPagination(final ApiPagination apiPagination) {
        this.apiPagination = apiPagination;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Generic arguments are erased at runtime, so instances with different T still compare
        // equal when their contents match.
        if (!(o instanceof ApiResponseListDTO)) return false;
        final ApiResponseListDTO<?> other = (ApiResponseListDTO<?>) o;
        // Asking the other side keeps equality symmetric when a subclass overrides canEqual to
        // reject this type.
        if (!other.canEqual(this)) return false;
        final Object this$list = this.getList();
        final Object other$list = other.getList();
        if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false;
        final Object this$apiPagination = this.getApiPagination();
        final Object other$apiPagination = other.getApiPagination();
        if (this$apiPagination == null ? other$apiPagination != null : !this$apiPagination.equals(other$apiPagination))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ApiResponseListDTO;
    }

    @Override
    public int hashCode() {
        // With both fields null the result is (1*59+43)*59+43 = 6061; a null field always
        // contributes 43.
        final int PRIME = 59;
        int result = 1;
        final Object $list = this.getList();
        result = result * PRIME + ($list == null ? 43 : $list.hashCode());
        final Object $apiPagination = this.getApiPagination();
        result = result * PRIME + ($apiPagination == null ? 43 : $apiPagination.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ApiResponseListDTO(list=" + this.getList() + ", apiPagination=" + this.getApiPagination() + ")";
    }

    public ApiResponseListDTO(final List<T> list, final ApiPagination apiPagination) {
        this.list = list;
        this.apiPagination = apiPagination;
    }

    public static class ApiResponseListDTOBuilder<T> {
        private List<T> list;
        private ApiPagination apiPagination;

        ApiResponseListDTOBuilder() {
        }

        public ApiResponseListDTOBuilder<T> list(final List<T> list) {
            this.list = list;
            return this;
        }

        public ApiResponseListDTOBuilder<T> apiPagination(final ApiPagination apiPagination) {
            this.apiPagination = apiPagination;
            return this;
        }

        /**
         * Passes the stored list and pagination references straight to the constructor, without
         * copying them.
         */
        public ApiResponseListDTO<T> build() {
            return new ApiResponseListDTO<T>(this.list, this.apiPagination);
        }

        @Override
        public String toString() {
            return "ApiResponseListDTO.ApiResponseListDTOBuilder(list=" + this.list + ", apiPagination=" + this.apiPagination + ")";
        }
    }
}
