/*
 * Unchecked exception that carries an IOException as its cause, so it needs no throws clause.
 */
package assets;

import java.io.IOException;

public class WrappedIoException extends RuntimeException {
	public WrappedIoException(IOException cause)
	{
		super(cause);
	}
}
