/*
 * Computes message digests of strings or whole files and renders them in a chosen base through
 * bytesToString. Instances are cached per algorithm name, and each wraps one MessageDigest that
 * every caller of that name shares.
 */
package br.com.pi.cripto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class FuncaoHash extends CriptoUtil {

	// Atributos

	private MessageDigest messageDigest;
	private static Map<String, FuncaoHash> instancias = new HashMap<>();

	/**
	 * Método que vereficará se já existe um instancia da herança na classe, ou cria
	 * uma nova
	 * 
	 * @param algoritmo
	 * @return FuncaoHash
	 * @throws NoSuchAlgorithmException
	 */

	public static FuncaoHash getInstancia(String algoritmo) throws NoSuchAlgorithmException {
		FuncaoHash instancia = instancias.get(algoritmo);
		// An unsupported name makes the constructor throw NoSuchAlgorithmException before anything
		// is cached.
		if (instancia == null) {
			instancia = new FuncaoHash(algoritmo);
			instancias.put(algoritmo, instancia);
		}
		return instancia;
	}

	/**
	 * Construtor da classe
	 * 
	 * @param algoritmo
	 * @throws NoSuchAlgorithmException
	 */

	protected FuncaoHash(String algoritmo) throws NoSuchAlgorithmException {
		messageDigest = MessageDigest.getInstance(algoritmo);
	}

	/**
	 * Método utilizado para gerar o resumo de uma mensagem, em determinada base
	 * 
	 * @param mensagem
	 * @param base
	 * @return String
	 * @throws NoSuchAlgorithmException
	 */

	public String geraResumoMensagem(String mensagem, int base) throws NoSuchAlgorithmException {
		if (mensagem != null) {
			// digest() also resets the MessageDigest, so calls do not mix. MD5 gives 16 bytes,
			// which base 16 prints as 32 zero-padded hex digits.
			return bytesToString(messageDigest.digest(mensagem.getBytes()), base);
		} else {
			throw new IllegalArgumentException("Mensagem nula.");
		}
	}

	/**
	 * Método utilizado para gerar o resumo de um arquivo, em determinada base
	 * 
	 * @param arquivo
	 * @param base
	 * @return String
	 * @throws NoSuchAlgorithmException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */

	public String geraResumoMensagem(File arquivo, int base)
			throws NoSuchAlgorithmException, FileNotFoundException, IOException {

		if (arquivo != null) {
			// The whole file is read into memory before hashing; a null file raises
			// IllegalArgumentException rather than reaching getBytesArquivo.
			return bytesToString(messageDigest.digest(getBytesArquivo(arquivo)), base);
		} else {
			throw new IllegalArgumentException("Arquivo nulo.");
		}
	}

}
