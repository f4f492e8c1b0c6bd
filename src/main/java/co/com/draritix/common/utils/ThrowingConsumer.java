package co.com.draritix.common.utils;

/**
 * Like Consumer, but accept may throw the checked exception E, so lambdas need not wrap it.
 */
@FunctionalInterface
public interface ThrowingConsumer<T, E extends Exception> {

    /**
    * Lambda functional interface which can throw checked exception.
    *
    * @param consumedElement the element to consume.
    * @throws E exception.
    */
    void accept(T consumedElement) throws E;    
}
