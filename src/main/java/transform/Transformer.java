package transform;

import request.Request;

/**
 * Implementations return the request to use in place of the one passed in.
 */
public interface Transformer {

	/**
	 * Transform request.
	 * 
	 * @param request
	 *            Initial request
	 * @return Transformed request
	 */
	Request transform(Request request);
}
