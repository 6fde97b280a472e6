// Stand-in for the Base64 type of the B4A encryption library, handed on to the JDK.
package anywheresoftware.b4a.agraham.encryption;

public class Base64 {
	public String DecodeStoS(String data, String charset) throws java.io.UnsupportedEncodingException {
		return new String(java.util.Base64.getDecoder().decode(data), charset);
	}
}
