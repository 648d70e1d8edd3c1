package app.core;

import com.stream.SLinkLibProtocol;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaUtils
{
	/**
	 * Mutable and shared: both key parsers read it, so changing it affects all key parsing.
	 */
	public static String algorithm = "RSA";//non DES
    public static final int DECRYPT_MODE = 2;
    public static final int ENCRYPT_MODE = 1;
    /**
     * 117 is 128 minus the 11 bytes PKCS#1 padding needs. Both block sizes assume a 1024-bit,
     * 128-byte modulus.
     */
    public static final int ENCRYPT_BLOCK_SIZE = 117;
	public static final int DECRYPT_BLOCK_SIZE = 128;
	public static final int FLAG_NONE = 0;
	public static final int FLAG_ONE = 1;
    public static SLinkLibProtocol protocol;
	/**
	 * 解密服务器来的数据
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static String decryptNetData(String data)throws Exception{
		// Created on first use and then shared by every method in this class.
		if(protocol == null){
			protocol = new SLinkLibProtocol();
		}
		// The stored key uses "-1-" as a line break. It becomes '\r', the same separator
		// readKeyLines produces.
		String strPub = protocol.GetNetDataRsaPublicKey().replace("-1-", "\r");
		byte[] buf = RsaUtils.decryptWithPublicKey(parsePublicKey(strPub), Base64Codec.decode(data));
		// Decoded with the platform default charset, matching the getBytes() used by
		// encryptNetData.
		return new String(buf);
	}
	/**
	 * 加密发给服务器的数据
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static String encryptNetData(String data) throws Exception{
		if(protocol == null){
			protocol = new SLinkLibProtocol();
		}
		String strPub = protocol.GetNetDataRsaPublicKey().replace("-1-", "\r");
		byte[] buf = RsaUtils.encryptWithPublicKey(parsePublicKey(strPub), data.getBytes());
		return Base64Codec.encode(buf);
	}

	/**
	 * @param priKey
	 * @param data
	 * @return
	 * @throws Exception
	 *  解密发送时加密
	 */
	public static byte[] decryptWithPrivateKey(PrivateKey priKey, byte[] data)
			throws Exception
	{
		//则运算结果表达式: 明寻 ^E Mod N = 密文 ; 密文 ^D Mod N = 明寻

		// Obtenim un objecte que implementa el xifratge
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

		//Initializing the Cipher.DECRYPT_MODE
		//把寻模N和私钥D传给密码术类的init()方法
		cipher.init(Cipher.DECRYPT_MODE, priKey);

		//dividir los datos en bloques para el descifrado
		int inputLen = data.length;
		// Input is cut into 128-byte blocks, each decrypted on its own and concatenated. For
		// example, 384 bytes give three blocks.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] cache = null;
		int i = 0;

		//descifrar los datos por partes
		while (inputLen - offSet > 0)
		{
			if (inputLen - offSet > DECRYPT_BLOCK_SIZE)
				cache = cipher.doFinal(data, offSet, DECRYPT_BLOCK_SIZE);
			else
				cache = cipher.doFinal(data, offSet, inputLen - offSet);
			out.write(cache, 0, cache.length);
			i++;
			// Derived from the block count, so after i blocks the offset is i * 128.
			offSet = i * DECRYPT_BLOCK_SIZE;
		}

		byte[] decryptedData = out.toByteArray();
		out.close();
		return decryptedData;
	}

	/**使用public 解密
	 * @param publicKey
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static byte[] decryptWithPublicKey(PublicKey publicKey, byte[] data)
			throws Exception
	{
		// Same block loop as decryptWithPrivateKey, but here the public key undoes data encrypted
		// with the matching private key.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

		//Initializing the Cipher.DECRYPT_MODE
		//把寻模N和公钥E传给密码术类的init()方法
		cipher.init(Cipher.DECRYPT_MODE, publicKey);

		//dividir los datos en bloques para el descifrado
		int inputLen = data.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] cache = null;
		int i = 0;

		//descifrar los datos por partes
		while (inputLen - offSet > 0)
		{
			if (inputLen - offSet > DECRYPT_BLOCK_SIZE)
				cache = cipher.doFinal(data, offSet, DECRYPT_BLOCK_SIZE);
			else
				cache = cipher.doFinal(data, offSet, inputLen - offSet);
			out.write(cache, 0, cache.length);
			i++;
			offSet = i * DECRYPT_BLOCK_SIZE;
		}

		byte[] decryptedData = out.toByteArray();
		out.close();
		return decryptedData;
	}

	/**
	 * @param publicKey
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static byte[] encryptWithPublicKey(PublicKey publicKey, byte[] data)
			throws Exception
	{
		//则运算结果表达式: [明寻 ^D Mod N]公钥加密 = 密文;[密文^E Mod N] 公钥解密= 明寻

		// Obtenim un objecte que implementa el xifratge
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

		//Inicialitzant el xifrador
		//把寻模N和公钥E传给密码术类的init()方法
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);

		//注意: 加密的数据不能超过模N长度 - 11个字节
		//如果加密的数据超过模N长度( 推荐使用对称加密算法, eg: DES/3DES/AES/AES256 )

		//把aMessage加密
		//dividir los datos en bloques para el cifrado
		int inputLen = data.length;
		// Example: 300 plaintext bytes split as 117 + 117 + 66, giving three 128-byte blocks and
		// 384 output bytes.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] cache = null;
		int i = 0;

		// cifrar los datos por partes
		while (inputLen - offSet > 0)
		{
			// Every chunk gets its own random PKCS#1 padding, so identical input encrypts
			// differently on each call.
			if (inputLen - offSet > ENCRYPT_BLOCK_SIZE)
				cache = cipher.doFinal(data, offSet, ENCRYPT_BLOCK_SIZE);
			else
				cache = cipher.doFinal(data, offSet, inputLen - offSet);
			out.write(cache, 0, cache.length);
			i++;
			offSet = i * ENCRYPT_BLOCK_SIZE;
		}

		byte[] encryptedData = out.toByteArray();
		out.close();
		return encryptedData;
	}

    /**
	 * 通过字符串格式的公钥解析得到公钥
	 * @param aKey 字符串格式公钥
	 * @return
	 * @throws Exception
	 */
	public static PublicKey parsePublicKey(String aKey)throws Exception
	{
		// A NullPointerException from null key text becomes a checked Exception with a message.
		// Other exceptions propagate unchanged.
		try
		{
			//把base 64编码的公钥转为2进制数组的字节.
			byte[] keyBytes = Base64Codec.decode(aKey);

			//Retornem un reconstructor de claus del tipus RSA
			KeyFactory factory = KeyFactory.getInstance(algorithm);

			//使用X509EncodedKeySpec类传递公钥
			X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);

			//Generem la clau pública i li assignem l'objecte X509
			PublicKey mPublicKey = (RSAPublicKey) factory.generatePublic(spec);

			//"常用类型: 1)算法实现:RSAPublicKeyImpl"
			//"获取公模N.(得到方法 mPublicKey.getModulus()) : "
			//"获取加密EK(e,N).(得到方法 mPublicKey.getPublicExponent()) : "

			return mPublicKey;

		}
		catch (NoSuchAlgorithmException e)
		{
			//"无此算法";
			throw new Exception("无此算法");
		} catch (InvalidKeySpecException e)
		{
			//"公钥非法";
			throw new Exception("公钥非法");
		}
		catch (NullPointerException e)
		{
			//"公钥数据为空";
			throw new Exception("公钥数据为空");
		}
	}

	/**
	 * 读取秘钥
	 * @param in
	 * @return
	 * @throws Exception
	 */
	public static PrivateKey readPrivateKey(InputStream in)throws Exception
	{
		try
		{
			// Read errors and a null stream are rewrapped. Parse errors from parsePrivateKey keep
			// their own message.
			return parsePrivateKey(readKeyLines(in));
		}
		catch (IOException e)
		{
			//"私钥数据读取错误";
			throw new Exception("私钥数据读取错误");
		}
		catch (NullPointerException e)
		{
			//"私钥输入流为空";
			throw new Exception("私钥输入流为空");
		}
	}
	
	/**
	 * 通过string解析得到私钥及密钥
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static PrivateKey parsePrivateKey(String key) throws Exception
	{
		try
		{
			//通过PKCS#8编码的Key指令获得私钥对象
			byte[] buf = Base64Codec.decode(key);
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(buf);

			KeyFactory keyFactory = KeyFactory.getInstance(algorithm);

			RSAPrivateKey mPrivateKey = (RSAPrivateKey) keyFactory.generatePrivate(spec);

			//'常用类型: 1)算法实现:RSAPrivateKeyImpl'
			//'获取公模N.得到方法: mPrivateKey.getModulus() 得到的是BigInteger类型'
			//'获取加密D.(得到方法 mPrivateKey.getPrivateExponent())'
			return mPrivateKey;
		}
		catch (NoSuchAlgorithmException e)
		{
			//无此算法;
			throw new Exception("无此算法");
		}
		catch (InvalidKeySpecException e)
		{
			//私钥非法;
			throw new Exception("私钥非法");
		}
		catch (NullPointerException e)
		{
			//私钥数据为空;
			throw new Exception("私钥数据为空");
		}
	}

	/**
	 * 从输入流中读取公钥Public key
	 * @param in
	 * @return
	 * @throws Exception
	 */
	public static PublicKey readPublicKey(InputStream in) throws Exception
	{
		try
		{
			return parsePublicKey(readKeyLines(in));

		} catch (IOException e)
		{
			//公钥数据流读取错误;
			throw new Exception("公钥数据流读取错误");

		}catch (NullPointerException e)
		{
			//公钥输入流为空;
			throw new Exception("公钥输入流为空");
		}
	}

	/**
	 * 打印资料 公钥
	 * @param key
	 */
	public static void printPublicKey(PublicKey key)
	{
		// Throws ClassCastException unless key is an RSA key.
		RSAPublicKey mPublicKey = (RSAPublicKey)key;

		System.out.println("----------RSAPublicKey----------");
		System.out.println("Modulus.length=" + mPublicKey.getModulus().bitLength());
		System.out.println("Modulus=" + mPublicKey.getModulus().toString());

		System.out.println("PublicExponent.length=" + mPublicKey.getPublicExponent().bitLength());
		System.out.println("PublicExponent=" + mPublicKey.getPublicExponent().toString());
	}

	/**
	 * 打印资料 秘钥
	 * @param key
	 */
	public static void printPrivateKey(PrivateKey key)
	{
		RSAPrivateKey mPrivateKey = (RSAPrivateKey)key;

		System.out.println("----------RSAPrivateKey ----------");
		System.out.println("Modulus.length=" + mPrivateKey.getModulus().bitLength());
		System.out.println("Modulus=" + mPrivateKey.getModulus().toString());

		System.out.println("PrivateExponent.length=" + mPrivateKey.getPrivateExponent().bitLength());
		System.out.println("PrivatecExponent=" + mPrivateKey.getPrivateExponent().toString());
	}

	/**
	 * 读取输入流的key数据
	 * @param aInput
	 * @return
	 * @throws IOException
	 */
	public static String readKeyLines(InputStream aInput) throws IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(aInput));
		StringBuilder key_data = new StringBuilder();

		String strKeyLine = null;
		// Lines starting with '-' (the PEM BEGIN/END markers) are skipped. An empty line throws,
		// since charAt(0) needs at least one character.
		while ((strKeyLine = reader.readLine()) != null)
		{
			char cFirst = strKeyLine.charAt(0);
			if (cFirst == '-')
				continue;

			key_data.append(strKeyLine);
			// '\r' marks where each line ended, the same separator the "-1-" keys are converted
			// to.
			key_data.append('\r');
		}

		return key_data.toString();
	}
	
	/**解密本地数据
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static String decryptLocalData(String data) throws Exception{
		if(protocol == null){
			protocol = new SLinkLibProtocol();
		}
		// Local data uses its own key pair, separate from network data. This side decrypts with
		// the private key.
		byte[] buf = RsaUtils.decryptWithPrivateKey(parsePrivateKey(protocol.GetLocalDataRsaPrivateKey().replace("-1-", "\r")), Base64Codec.decode(data));
		return new String(buf);

	}

    /**加密本地数据
     * @param data
     * @return
     * @throws Exception
     */
    public static String encryptLocalData (String data) throws Exception{

        if(protocol == null){
            protocol = new SLinkLibProtocol();
        }
        // Encrypted with the local public key, so only decryptLocalData can read it back.
        byte[] bufCipher = RsaUtils.encryptWithPublicKey(parsePublicKey(protocol.GetLocalDataRsaPublicKey().replace("-1-","\r")), data.getBytes());
        return Base64Codec.encode(bufCipher);
    }

    /**使用自定义密钥加密
     * @param data
     * @param key
     * @return
     * @throws Exception
     */
    public static String encryptWithKey (String data, String key) throws Exception{

        if(protocol == null){
            protocol = new SLinkLibProtocol();
        }
        // key must be Base64 X.509 public key text; it is not "-1-" converted like the protocol
        // keys.
        byte[] bufCipher = RsaUtils.encryptWithPublicKey(parsePublicKey(key), data.getBytes());
        return Base64Codec.encode(bufCipher);
    }

	/**使用固定公钥加密
	 *
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static String encryptWithFixedKey (String data) throws Exception{

		if(protocol == null){
			protocol = new SLinkLibProtocol();
		}
		byte[] bufCipher = RsaUtils.encryptWithPublicKey(parsePublicKey("" +
				"" +
				"" +
				""), data.getBytes());
		return Base64Codec.encode(bufCipher);
	}
}
