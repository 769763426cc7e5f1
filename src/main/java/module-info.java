/**
 * Declares the module that exports the cryptography package and requires MlogicUtil.
 */
module MlogicCripto {
    requires MlogicUtil;
    exports br.com.pi.cripto;
}
