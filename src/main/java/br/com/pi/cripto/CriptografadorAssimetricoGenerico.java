/*
 * Base class for asymmetric ciphers that also gives them the CriptoUtil helpers and a factory
 * keeping one cached instance per algorithm name.
 */
package br.com.pi.cripto;

import java.util.HashMap;
import java.util.Map;

public abstract class CriptografadorAssimetricoGenerico extends CriptoUtil {

    private static Map<String, CriptografadorAssimetrico> instancias = new HashMap<>();

    /**
     * Metódo que instancia o criptografador parametrizado
     * @param algoritmo
     * @return CriptografadorAssimetrico
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public static CriptografadorAssimetrico getInstancia(String algoritmo) 
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        CriptografadorAssimetrico instancia = instancias.get(algoritmo);
        if (instancia == null) {
            // The class is found by appending the name to the Criptografador prefix, so "RSA"
            // loads CriptografadorRSA; an unknown name throws ClassNotFoundException and caches
            // nothing.
            instancia = (CriptografadorAssimetrico) Class.forName("br.com.pi.cripto.Criptografador" + algoritmo).newInstance();
            instancias.put(algoritmo, instancia);
        }
        return instancia;
    }
}
