package br.com.pi.cripto;

public abstract class CriptografadorAssimetricoGenerico extends CriptoUtil {

    private static CriptografadorAssimetrico instancia = null;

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
        if (instancia == null) {
            instancia = (CriptografadorAssimetrico) Class.forName("br.com.pi.cripto.Criptografador" + algoritmo).newInstance();
        }
        return instancia;
    }
}
