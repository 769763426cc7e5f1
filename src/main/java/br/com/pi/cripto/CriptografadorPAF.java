/*
 * Produces an EAD signature line for a file by running the external openssl tool. The line is
 * either appended to the file itself or written alone to a separate file. gerarEAD signs the
 * file's MD5 digest with the private key in the arquivos directory, reads the hex result from a
 * temporary file in the working directory, then deletes that file.
 */
package br.com.pi.cripto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Classe que assina arquivos gerando o registro EAD com o Openssl.
 */
public class CriptografadorPAF {

    /**
     * The signature is computed before the file is opened in append mode, so the EAD line covers
     * only the original content.
     */
    public void assinarArquivo(File arquivoAssinar)
            throws Exception {
        String assinatura = gerarEAD(arquivoAssinar);

        FileOutputStream outArquivo = new FileOutputStream(arquivoAssinar, true);
        outArquivo.write(assinatura.getBytes());

        outArquivo.flush();
        outArquivo.close();
    }

    public void assinarArquivo(File arquivoAssinar, File arquivoGerar)
            throws Exception {
        if (arquivoGerar.exists()) {
            arquivoGerar.delete();
        }

        // If the new file cannot be created, nothing is written and no error is raised.
        if (arquivoGerar.createNewFile()) {
            String assinatura = gerarEAD(arquivoAssinar);

            FileOutputStream outArquivo = new FileOutputStream(arquivoGerar, true);
            outArquivo.write(assinatura.getBytes());

            outArquivo.flush();
            outArquivo.close();
        }

    }

    /**
     * Método que gera a Assinatura Digital (EAD) do arquivo usando o Openssl.
     * @param arquivo 
     * @return String assinatura
     */
    private String gerarEAD(File arquivo)
            throws Exception {
        String diretorioOpenssl = "arquivos" + File.separatorChar;
        String os = System.getProperty("os.name");
        String openssl = null;
        // Arquivo da chave privada
        File arquivoChavePrivada = new File(diretorioOpenssl + "private.key");
        // Arquivo temporário onde a assinatura será gerada
        File arquivoTemp = new File(System.getProperty("user.dir") + File.separatorChar + "assinatura.tmp");

        // Outside Windows, the openssl found on the PATH is used; on Windows, the executable under
        // arquivos relative to the working directory is used.
        if (!os.toUpperCase().startsWith("WINDOWS")) {
            openssl = "openssl";
        } else {
            openssl = diretorioOpenssl + "openssl.exe";
        }

        Runtime rt = Runtime.getRuntime();
        Process pr = rt.exec(new String[]{openssl, "dgst", "-md5", "-sign", arquivoChavePrivada.getAbsolutePath(),
            "-out", arquivoTemp.getAbsolutePath(), "-hex", arquivo.getAbsolutePath()});
        int status = pr.waitFor();

        if (status != 0) {
            throw new Exception("Falha ao executar o comando Openssl");
        }

        StringBuffer sbAssinatura = new StringBuffer();
        FileInputStream inAssinatura = new FileInputStream(arquivoTemp);
        byte[] bytes = new byte[inAssinatura.available()];
        inAssinatura.read(bytes);
        sbAssinatura.append(new String(bytes));
        // The output has the form label= hexsignature, so the text after the last '=' is taken,
        // trimmed, prefixed with EAD and ended with CRLF.
        String assinatura = "EAD" + sbAssinatura.substring(sbAssinatura.lastIndexOf("=") + 1).trim() + "\r\n";
        inAssinatura.close();

        if (arquivoTemp.exists()) {
            arquivoTemp.delete();
        }

        return assinatura;
    }
}
