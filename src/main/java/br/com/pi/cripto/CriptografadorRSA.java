/*
 * RSA implementation of the asymmetric contract. It holds a parsed public and private key; both
 * loading paths reduce the keys to DER bytes and hand them to a private loader. Encryption uses
 * the public key and returns ciphertext through bytesToString, while decryption uses the private
 * key on text decoded with stringToBytes. Keys must be loaded before either call, since the Cipher
 * is initialised with the stored fields.
 */
package br.com.pi.cripto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CriptografadorRSA extends CriptografadorAssimetricoGenerico implements CriptografadorAssimetrico {

	// Atributos
	private RSAPublicKey chavePublica;
	/**
	 * Both fields stay null until a carregaChaves call succeeds; if parsing the private key fails,
	 * the new public key has already been stored.
	 */
	private RSAPrivateKey chavePrivada;

	/**
	 * Métodos que carregam as chaves geradas por arquivo, onde os arquivos são
	 * carregados em um File publico e um File privado
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 */

	@Override
	public void carregaChaves(File publica, File privada)
			throws FileNotFoundException, IOException, NoSuchAlgorithmException, InvalidKeySpecException {

		// The files must hold binary DER encodings, X.509 for the public key and PKCS#8 for the
		// private one, with no PEM text around them.
		carregaChaves(getBytesArquivo(publica), getBytesArquivo(privada));
	}

	/**
	 * Método que carrega as chaves informadas em texto hexadecimal: a chave
	 * publica em X.509 e a chave privada em PKCS#8, as mesmas codificações dos
	 * arquivos
	 * 
	 * @param publica
	 * @param privada
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 */
	@Override
	public void carregaChaves(String publica, String privada) throws NoSuchAlgorithmException, InvalidKeySpecException {
		// Hex decoding goes by character pairs, so a leading zero byte in an encoded key is kept.
		carregaChaves(stringToBytes(publica, BASE_HEXADECIMAL), stringToBytes(privada, BASE_HEXADECIMAL));
	}

	private void carregaChaves(byte[] bytesPublica, byte[] bytesPrivada)
			throws NoSuchAlgorithmException, InvalidKeySpecException {

		KeyFactory keyFactory = KeyFactory.getInstance("RSA");

		// Abertura da chave publica
		X509EncodedKeySpec pubSpec = new X509EncodedKeySpec(bytesPublica);
		this.chavePublica = (RSAPublicKey) keyFactory.generatePublic(pubSpec);

		// Abertura da chave privada
		PKCS8EncodedKeySpec privSpec = new PKCS8EncodedKeySpec(bytesPrivada);
		this.chavePrivada = (RSAPrivateKey) keyFactory.generatePrivate(privSpec);
	}
	
	/**
	 * Método utilizado para criptografar uma mensagem usando o algoritmo de
	 * criptografia RSA na base parametrizada
	 * 
	 * @param mensagem
	 * @param base
	 * @return String
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */

	@Override
	public String criptografar(String mensagem, int base)
			throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IllegalBlockSizeException,
			BadPaddingException {

		// "RSA" alone leaves mode and padding to the provider defaults. doFinal takes a single
		// block, so a message longer than the key's modulus allows throws
		// IllegalBlockSizeException.
		Cipher criptografador = Cipher.getInstance("RSA");
		criptografador.init(Cipher.ENCRYPT_MODE, this.chavePublica);
        byte[] mensagemCifrada = criptografador.doFinal(mensagem.getBytes());

        // For a 2048-bit key the 256-byte result prints as 512 hex digits; if the first byte is
        // zero, BigInteger drops it and the padding restores the 512 digits.
        return bytesToString(mensagemCifrada, base);
	}
	
	/**
	 * Método utilizado para descriptografar uma mensagem usando o algoritmo de
	 * criptografia RSA na base parametrizada
	 * 
	 * @param mensagem
	 * @param base
	 * @return String
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */


	@Override
	public String descriptografar(String mensagem, int base)
			throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IllegalBlockSizeException,
			BadPaddingException {

		Cipher criptografador = Cipher.getInstance("RSA");
		criptografador.init(Cipher.DECRYPT_MODE, this.chavePrivada);
		byte[] mensagemDecifrada = criptografador.doFinal(stringToBytes(mensagem, base));

		// The bytes are read in the platform charset, matching getBytes on the encrypting side.
		return new String(mensagemDecifrada);
	}
}
