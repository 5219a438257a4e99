/*
 * Stand-in for the NetGames client library (not served by any registry), written from this
 * project's calls, with only the members it uses. It keeps one connection to the relay stand-in
 * (servidor.ServidorRelay) on the given host, at the port of the system property netgames.porta
 * (8765 when unset). Each message is an Object[] whose first item names it; a Jogada travels as
 * its serialized bytes, so the relay never needs the game's classes.
 */
package br.ufsc.inf.leobr.cliente;

import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Proxy {

    private static final Proxy INSTANCIA = new Proxy();
    private static final Object[] PERDIDA = {"perdida"};

    private final List<OuvidorProxy> ouvintes = new CopyOnWriteArrayList<>();
    // One thread for all callbacks, so they reach the listeners one at a time and in order.
    private final ExecutorService eventos = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Proxy-eventos");
        t.setDaemon(true);
        return t;
    });
    private Socket socket;
    private ObjectOutputStream saida;
    // Replies of the current connection, handed over by its reader thread.
    private BlockingQueue<Object[]> respostas;
    private String nomeJogador;
    // The names by position in the current match. Like jogando, it is set without this object's
    // lock: a call holding it may be waiting for a reply that only the reader thread can read.
    private volatile String[] nomesPartida = {};
    private volatile boolean jogando;

    private Proxy() {
    }

    public static Proxy getInstance() {
        return INSTANCIA;
    }

    public void addOuvinte(OuvidorProxy ouvinte) {
        ouvintes.add(ouvinte);
    }

    public synchronized void conectar(String servidor, String nome)
            throws JahConectadoException, NaoPossivelConectarException, ArquivoMultiplayerException {
        if (socket != null) {
            throw new JahConectadoException();
        }
        try {
            socket = new Socket(servidor, Integer.getInteger("netgames.porta", 8765));
            saida = new ObjectOutputStream(socket.getOutputStream());
            saida.flush();
            ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
            Socket novo = socket;
            BlockingQueue<Object[]> fila = new LinkedBlockingQueue<>();
            respostas = fila;
            nomeJogador = nome;
            Thread leitor = new Thread(() -> le(novo, entrada, fila), "Proxy-leitor");
            leitor.setDaemon(true);
            leitor.start();
            // Waits until the relay has registered the name, so the others see it at once.
            pede("conectar", nome);
        } catch (IOException ex) {
            fecha();
            throw new NaoPossivelConectarException();
        }
    }

    public synchronized void desconectar() throws NaoConectadoException {
        if (socket == null) {
            throw new NaoConectadoException();
        }
        fecha();
    }

    public synchronized void iniciarPartida(Integer numeroJogadores) throws NaoConectadoException {
        if (socket == null) {
            throw new NaoConectadoException();
        }
        envia("iniciar", numeroJogadores);
    }

    public synchronized void reiniciarPartida() throws NaoConectadoException, NaoJogandoException {
        verificaPartida();
        envia("reiniciar");
    }

    public synchronized void finalizarPartida() throws NaoConectadoException, NaoJogandoException {
        verificaPartida();
        jogando = false;
        envia("finalizar");
    }

    public synchronized void enviaJogada(Jogada jogada) throws NaoJogandoException {
        if (!jogando) {
            throw new NaoJogandoException();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream objeto = new ObjectOutputStream(bytes)) {
                objeto.writeObject(jogada);
            }
            envia("jogada", bytes.toByteArray());
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * The names of the other players connected to the relay who are not in a match, the ones a
     * match may be started with; empty when not connected.
     */
    public synchronized List<String> obterNomeAdversarios() {
        if (socket == null) {
            return List.of();
        }
        return Arrays.asList((String[]) pede("nomes")[1]);
    }

    /**
     * The name of the player at this position of the current match.
     */
    public String obterNomeAdversario(Integer posicao) {
        return nomesPartida[posicao - 1];
    }

    public synchronized String getNomeJogador() {
        return nomeJogador;
    }

    private void verificaPartida() throws NaoConectadoException, NaoJogandoException {
        if (socket == null) {
            throw new NaoConectadoException();
        }
        if (!jogando) {
            throw new NaoJogandoException();
        }
    }

    private void envia(Object... mensagem) {
        try {
            saida.writeObject(mensagem);
            saida.flush();
        } catch (IOException ex) {
            // The reader thread sees the same failure and reports the lost connection.
            Logger.getLogger(Proxy.class.getName()).log(Level.WARNING, null, ex);
        }
    }

    private Object[] pede(Object... pedido) {
        envia(pedido);
        try {
            Object[] resposta = respostas.take();
            if (resposta == PERDIDA) {
                throw new IllegalStateException("Conexão com o servidor perdida.");
            }
            return resposta;
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(ex);
        }
    }

    private void fecha() {
        jogando = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ex) {
            Logger.getLogger(Proxy.class.getName()).log(Level.WARNING, null, ex);
        }
        socket = null;
        saida = null;
    }

    private void le(Socket origem, ObjectInputStream entrada, BlockingQueue<Object[]> fila) {
        try {
            while (true) {
                Object[] mensagem = (Object[]) entrada.readObject();
                switch ((String) mensagem[0]) {
                    case "resposta":
                        fila.add(mensagem);
                        break;
                    case "iniciar":
                        jogando = true;
                        // Set on the callbacks' thread, so a restart that follows at once cannot
                        // change the names before the earlier start's callbacks have read them.
                        eventos.execute(() -> nomesPartida = (String[]) mensagem[2]);
                        avisa(o -> o.iniciarNovaPartida((Integer) mensagem[1]));
                        break;
                    case "jogada":
                        Jogada jogada = (Jogada) new ObjectInputStream(
                                new ByteArrayInputStream((byte[]) mensagem[1])).readObject();
                        avisa(o -> o.receberJogada(jogada));
                        break;
                    case "saiu":
                        jogando = false;
                        avisa(o -> o.finalizarPartidaComErro((String) mensagem[1]));
                        break;
                    case "naoIniciada":
                        avisa(o -> o.tratarPartidaNaoIniciada((String) mensagem[1]));
                        break;
                }
            }
        } catch (IOException | ClassNotFoundException ex) {
            fila.add(PERDIDA);
            synchronized (this) {
                // A socket closed by desconectar (or replaced since) is no loss to report.
                if (socket != origem) {
                    return;
                }
                fecha();
            }
            avisa(OuvidorProxy::tratarConexaoPerdida);
        }
    }

    private void avisa(Consumer<OuvidorProxy> chamada) {
        eventos.execute(() -> {
            for (OuvidorProxy ouvinte : ouvintes) {
                try {
                    chamada.accept(ouvinte);
                } catch (RuntimeException ex) {
                    Logger.getLogger(Proxy.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }
}
