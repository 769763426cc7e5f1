/*
 * Shared engine for the symmetric ciphers. Subclasses store a SecretKeySpec through carregaChave
 * and call the package-level criptografar or descriptografar with their transformation and IV;
 * both funnel into criptodecripto with the mode set. getInstancia builds and caches one subclass
 * instance per algorithm name, so every caller asking for the same name shares the loaded key.
 */
package br.com.pi.cripto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CriptografadorSimetricoGenerico extends CriptoUtil {

    /**
     * The key is held per instance and replaced by each carregaChave; while it is still null,
     * Cipher.init fails and the call returns null.
     */
    private SecretKey chaveSecreta = null;
    private static Map<String, CriptografadorSimetrico> instancias = new HashMap<>();

    /**
     * Metódo que instancia o criptografador parametrizado
     * @param algoritmo
     * @return CriptografadorSimetrico
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public static CriptografadorSimetrico getInstancia(String algoritmo) 
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        CriptografadorSimetrico instancia = instancias.get(algoritmo);
        if (instancia == null) {
            // "AES" resolves to CriptografadorAES; a name whose class does not implement
            // CriptografadorSimetrico, such as "RSA", fails the cast with ClassCastException.
            instancia = (CriptografadorSimetrico) Class.forName("br.com.pi.cripto.Criptografador" + algoritmo).newInstance();
            instancias.put(algoritmo, instancia);
        }
        return instancia;
    }

    /**
     * Método que carrega a chave secreta do algoritmo parametrizado com os bytes de um arquivo.
     * @param chave
     * @param algoritmo
     * @throws FileNotFoundException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public void carregaChave(File chave, String algoritmo) throws FileNotFoundException, IOException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        // SecretKeySpec only pairs the bytes with the name; length checks happen at Cipher.init.
        chaveSecreta = new SecretKeySpec(getBytesArquivo(chave), algoritmo);
    }

    public void carregaChave(String chave, String algoritmo) throws NoSuchAlgorithmException, InvalidKeySpecException {
        chaveSecreta = new SecretKeySpec(chave.getBytes(), algoritmo);
    }

    String criptografar(String mensagem, int base, String algoritmo, byte[] iv) 
    	throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, 
    		IllegalBlockSizeException, BadPaddingException {

        return criptodecripto(mensagem, base, algoritmo, iv, Cipher.ENCRYPT_MODE);
    }
    
    String descriptografar(String mensagem, int base, String algoritmo, byte[] iv) 
    		throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, 
    			IllegalBlockSizeException, BadPaddingException {
        
        return criptodecripto(mensagem, base, algoritmo, iv, Cipher.DECRYPT_MODE);
    }
    
    private String criptodecripto(String mensagem, int base, String algoritmo, byte[] iv, int modo)
    		throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
				IllegalBlockSizeException, BadPaddingException {
       
        // getInstance sits outside the try, so an unknown transformation still throws
        // NoSuchAlgorithmException or NoSuchPaddingException to the caller.
        Cipher criptografador = Cipher.getInstance(algoritmo);
        byte[] mensagemcd = null;

        try {
            // Encryption and decryption must receive the same IV; subclasses pass a fresh zero
            // array each time.
            criptografador.init(modo, chaveSecreta, new IvParameterSpec(iv));

            if (modo == Cipher.ENCRYPT_MODE) {
                mensagemcd = criptografador.doFinal(mensagem.getBytes());
                return bytesToString(mensagemcd, base);
            } else {
                mensagemcd = criptografador.doFinal(stringToBytes(mensagem, base));
                return new String(mensagemcd);
            }
        } 
        catch (Exception e) {
                // Any failure in init or doFinal is printed and turned into a null result, for
                // example a wrong key size, a malformed base string, or bad padding on decryption.
                e.printStackTrace();
                return null;
        }
    }
}
