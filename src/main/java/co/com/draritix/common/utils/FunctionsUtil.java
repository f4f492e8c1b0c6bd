package co.com.draritix.common.utils;

import co.com.draritix.common.api.model.ApiPagination;
import co.com.draritix.common.api.model.ApiRequestResponse;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.springframework.http.HttpStatus;

public class FunctionsUtil {

	private FunctionsUtil() {
		throw new IllegalStateException("Utility class");
	}
	
	/**
	 * Builds a 200 response that carries the given message.
	 */
	public static ApiRequestResponse responseOK(String message) {
		
		ApiRequestResponse apiResponse = new ApiRequestResponse();
		
		apiResponse.setCode(HttpStatus.OK.value());
		apiResponse.setMessage(message);
		
		return apiResponse;		
	}
	
	/**
	 * Builds a 500 response. When ex is given, its message is appended after "Detalles:" and is
	 * also stored on its own together with the full stack trace.
	 */
	public static ApiRequestResponse responseError(String message, Exception ex) {
		
		ApiRequestResponse apiResponse = new ApiRequestResponse();
		
		apiResponse.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
		
		if(ex != null) {
			message = message  + "\n Detalles: " + ex.getMessage();
		}
		
		apiResponse.setMessage(message);
		if(ex != null) {
			apiResponse.setSystemMessage(ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
			apiResponse.setStackTrace(sw.toString());
		}

		
		return apiResponse;		
	}	
	
	
    /**
     * The whole string must match the pattern. A null email throws NullPointerException.
     */
    public static boolean isValidEmail(String email) 
    { 
        String regex = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"; 
        return email.matches(regex); 
    } 	
	
	
	public static String removeNoUsedCharters(String input){
 
	    // Cadena de caracteres original a sustituir.
	    String original = "áàäéèëíìïóòöúùüñÁÀÄÉÈËÍÌÏÓÒÖÚÙÜÑçÇ :@=+-()*&$;";
	    // Cadena de caracteres ASCII que reemplazarán los originales.
	    String ascii = "aaaeeeiiiooouuunAAAEEEIIIOOOUUUNcC____________";
	    // A single pass only, so three spaces become two.
	    String output = input.trim().replaceAll("  ", " ");
	    // Each character of original maps to the character at the same index in ascii, so the two
	    // strings must stay aligned (46 characters each). Spaces and the listed punctuation become
	    // underscores.
	    for (int i=0; i<original.length(); i++) {
	        // Reemplazamos los caracteres especiales.
	    	output = output.replace(original.charAt(i), ascii.charAt(i));
	    }
	    return output;
	}
	
	/**
	 * 
	 * Funcion que permite determinar acorde a la acción del front-end cual 
	 * es el cursor de la paginación que se deve coger en la base de datos.
	 * 
	 * @param totalRowsAvailable total de filas disponibles
	 * @param apiPagination datos de paginación a actualizar
	 */
	public static void processPagination(int totalRowsAvailable, ApiPagination apiPagination) {
		
		if(apiPagination == null) {
			apiPagination = new ApiPagination();
		}
		
		if(apiPagination.getOffset() == null) {
			apiPagination.setOffset(0);
		}		
		
		if( apiPagination.getAction() == null ) {
			apiPagination.setAction(1);
		}
		
		if(apiPagination.getLimit() == null) {
			apiPagination.setLimit(20);
		}
		
		if(apiPagination.getCurrentPage() == null || apiPagination.getCurrentPage() < 1) {
			apiPagination.setCurrentPage(1);
		}
		
		if(apiPagination.getOrderColumn() == null || apiPagination.getOrderColumn() < 1) {
			apiPagination.setOrderColumn(1);
		}

		if(apiPagination.getOrderDireccion() == null) {
			apiPagination.setOrderDireccion(0);
		}

		// Any moveToPage of 0 or more overrides the action with 5. Actions: 1 first, 2 next, 3
		// previous, 4 last, 5 go to page, 6 clamp to current.
		if(apiPagination.getMoveToPage() != null && apiPagination.getMoveToPage() > -1) {
			apiPagination.setAction(5);
		}

		if(apiPagination.getLimit() <= 0) {
			apiPagination.setLimit(20);
		}
		
		// numero de paginas disponibles
		int pagesAvailable = 0;
		int newOffSet = 0;
		//Determinamos la acción.
		switch (apiPagination.getAction()) {
		case 1:
			// primera página
			apiPagination.setOffset(0);
			break;
		case 2:
			// página siguiente
			pagesAvailable = (totalRowsAvailable / apiPagination.getLimit()) >> 0;//NOSONAR
			if ((totalRowsAvailable % apiPagination.getLimit()) == 0) {
				--pagesAvailable;
			}
			if (pagesAvailable < 0) {
				pagesAvailable = 0;
			}
			//Determinamos el offset.
			newOffSet = (apiPagination.getCurrentPage() * apiPagination.getLimit());
			if(newOffSet < totalRowsAvailable) {
				apiPagination.setOffset(newOffSet);
			}else {
				apiPagination.setOffset(pagesAvailable * apiPagination.getLimit());
			}
			break;
		case 3:
			// página anterior
			pagesAvailable = (totalRowsAvailable / apiPagination.getLimit()) >> 0;//NOSONAR
			if ((totalRowsAvailable % apiPagination.getLimit()) == 0) {
				--pagesAvailable;
			}
			// No hay paginas disponibles.
			if (pagesAvailable < 0) {
				pagesAvailable = 0;
			}
			// The previous page starts at (currentPage-2)*limit: page 3 gives 20.
			newOffSet = ((apiPagination.getCurrentPage() - 2) * apiPagination.getLimit());
			if (newOffSet < 0) {
				// Vamos a la primera página.
				apiPagination.setOffset(0);
			} else if(newOffSet >= totalRowsAvailable){
				newOffSet = (pagesAvailable * apiPagination.getLimit());
				apiPagination.setOffset(newOffSet);
			} else {
				apiPagination.setOffset(newOffSet);
			}
			break;
			
		case 4:
			// buscamos la ultima pagina disponible
			pagesAvailable = (totalRowsAvailable / apiPagination.getLimit()) >> 0;//NOSONAR
			if ((totalRowsAvailable % apiPagination.getLimit()) == 0) {
				--pagesAvailable;
			}
			if (pagesAvailable < 0) {
				pagesAvailable = 0;
			}
			// definimos el offset
			newOffSet = (pagesAvailable * apiPagination.getLimit());
			apiPagination.setOffset(newOffSet);
			break;
			
		case 5:
			// ir a la página indicada
			if (apiPagination.getMoveToPage() == null) {
				apiPagination.setMoveToPage(1);
			}
			if (apiPagination.getMoveToPage() < 1) {
				// coloco la pagina a la primera
				apiPagination.setMoveToPage(1);
			}

			pagesAvailable = (totalRowsAvailable / apiPagination.getLimit()) >> 0; //NOSONAR
			// Decrements only when there are rows, so 0 rows keeps page index 0. With 45 rows,
			// limit 20 and moveToPage 5, the target clamps to page 3 at offset 40.
			if (totalRowsAvailable > 0 && (totalRowsAvailable % apiPagination.getLimit()) == 0) {
				--pagesAvailable;
			}
			if ((apiPagination.getMoveToPage() - 1) <= pagesAvailable) {
				newOffSet = (apiPagination.getMoveToPage() - 1) * apiPagination.getLimit();
			} else {
				newOffSet = (pagesAvailable * apiPagination.getLimit());
				apiPagination.setMoveToPage(pagesAvailable+1);
			}
			apiPagination.setOffset(newOffSet);
			break;
			
			
		case 6:
			
			//Buscamos la última página disponible.
			pagesAvailable = (totalRowsAvailable / apiPagination.getLimit()) >> 0;//NOSONAR
			if ((totalRowsAvailable % apiPagination.getLimit()) != 0) {
				++pagesAvailable;
			}
			
			//Inicializamos la posición actual.
			if(apiPagination.getCurrentPage() == null || apiPagination.getCurrentPage() < 1) {
				apiPagination.setCurrentPage(1);
			}
			
			//Verificamos que la página solicitada este dentro del rango de las páginas disponibles.
			if(apiPagination.getCurrentPage() > pagesAvailable) {
				apiPagination.setCurrentPage(pagesAvailable);
			}
			
			newOffSet = (apiPagination.getCurrentPage() - 1) * apiPagination.getLimit();
			if (newOffSet < 1) {
				// vamos a la primera página
				newOffSet = 0;
			}

			if(newOffSet > totalRowsAvailable){
				newOffSet = (pagesAvailable * apiPagination.getLimit());
			}
			apiPagination.setOffset(newOffSet);
			break;
			
		default:
			break;
		}

		//Definimos el número de páginas.
		int numOfPages = (int) Math.ceil((double) totalRowsAvailable / apiPagination.getLimit());
		apiPagination.setTotalPages(numOfPages);
		
        //Definimos la página actual.
        int actualPage = (apiPagination.getOffset()/apiPagination.getLimit())+1;
        apiPagination.setCurrentPage(actualPage);
        
        //Definimos el total de filas.
        apiPagination.setCount(totalRowsAvailable);
		
	}	
	
	
	/**
	 * Generamos el final del query con el order by columna_numero.
	 */
	public static String generateContentOrderBy(ApiPagination apiPagination) {
		// Direction 0 means ASC and any other value means DESC. The column is a positional index.
		// A missing or non-positive column falls back to " ORDER BY 1 ASC ", which, unlike the
		// normal result, has surrounding spaces.
		if (apiPagination != null && apiPagination.getOrderColumn() != null && apiPagination.getOrderDireccion() != null) {
			String direccion = "ASC";
			if (!apiPagination.getOrderDireccion().equals(0)) {
				direccion = "DESC";
			}

			if (apiPagination.getOrderColumn() != null && apiPagination.getOrderColumn() > 0) {
				return "ORDER BY " + apiPagination.getOrderColumn() + " " + direccion;
			}
		}
		
		return " ORDER BY 1 ASC ";
	}	
	
	
	/**
	 * Funcion que elimina los dobles espacios de una cadena.
	 */
	public static String onlyOneSpace(String content){
        int origin = 0;
        int actual = 0;
        // Repeats until the length stops changing, so any run of spaces collapses to one. A null
        // input throws NullPointerException.
        do{
            origin = content.length();
            content = content.replaceAll("  ", " ");
            actual = content.length();
        }while(origin != actual);
        return content.trim();
    }    
	
	
}
