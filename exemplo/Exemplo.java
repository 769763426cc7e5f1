import java.io.File;
import java.nio.file.Files;

import br.com.pi.cripto.CriptoUtil;
import br.com.pi.cripto.CriptografadorAssimetrico;
import br.com.pi.cripto.CriptografadorAssimetricoGenerico;
import br.com.pi.cripto.CriptografadorPAF;
import br.com.pi.cripto.CriptografadorSimetrico;
import br.com.pi.cripto.CriptografadorSimetricoGenerico;
import br.com.pi.cripto.FuncaoHash;

/**
 * Exemplo de uso da biblioteca: java Exemplo.java <mensagem> <arquivo>
 * (as chaves em arquivos/ são geradas como descrito no README.md).
 */
public class Exemplo {

    public static void main(String[] args) throws Exception {
        String mensagem = args[0];
        File arquivo = new File(args[1]);
        int base = CriptoUtil.BASE_HEXADECIMAL;

        FuncaoHash md5 = FuncaoHash.getInstancia(CriptoUtil.FUNCAO_HASH_MD5);
        System.out.println("MD5 da mensagem: " + md5.geraResumoMensagem(mensagem, base));
        System.out.println("MD5 do arquivo:  " + md5.geraResumoMensagem(arquivo, base));

        CriptografadorSimetrico aes = CriptografadorSimetricoGenerico.getInstancia(CriptoUtil.ALGORITMO_AES);
        aes.carregaChave("chave-aes-16-byt");
        String cifrada = aes.criptografar(mensagem, base);
        System.out.println("AES: " + cifrada + " -> " + aes.descriptografar(cifrada, base));

        CriptografadorSimetrico des = CriptografadorSimetricoGenerico.getInstancia(CriptoUtil.ALGORITMO_DES);
        des.carregaChave("chave-8b");
        cifrada = des.criptografar(mensagem, base);
        System.out.println("DES: " + cifrada + " -> " + des.descriptografar(cifrada, base));

        CriptografadorAssimetrico rsa = CriptografadorAssimetricoGenerico.getInstancia(CriptoUtil.ALGORITMO_RSA);
        rsa.carregaChaves(new File("arquivos/publica.der"), new File("arquivos/privada.der"));
        cifrada = rsa.criptografar(mensagem, base);
        System.out.println("RSA: " + cifrada + " -> " + rsa.descriptografar(cifrada, base));

        File ead = new File(arquivo.getPath() + ".ead");
        new CriptografadorPAF().assinarArquivo(arquivo, ead);
        System.out.print("Assinatura (" + ead + "): " + Files.readString(ead.toPath()));
    }
}
